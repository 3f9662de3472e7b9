/*
 * Parses the answer listing a user's game accounts. data.list holds one ListBean per account, with
 * its id, mg_mem_id, charge and a nested role info giving the server name. No field has a setter.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** The user's game accounts (small accounts) in one game. */
public class MyAccountBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String mg_mem_id;
            /**
             * Kept as text, so a reader must parse it before doing arithmetic.
             */
            private String charge;
            private RoleInfoBean roleInfo;

            public String getId() { return id; }
            public String getMg_mem_id() { return mg_mem_id; }
            public String getCharge() { return charge; }
            public RoleInfoBean getRoleInfo() { return roleInfo; }

            /**
             * Of the role info, only the server name is mapped.
             */
            public static class RoleInfoBean {
                private String servername;

                public String getServername() { return servername; }
            }
        }
    }
}
