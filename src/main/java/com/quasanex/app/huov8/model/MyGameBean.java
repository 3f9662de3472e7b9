/*
 * Parses the list of games the user plays. data.count comes with one ListBean per game, holding
 * its id, name, icon url and account count.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** The games the user plays, with the number of accounts in each. */
public class MyGameBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String gamename;
            private String icon;
            /**
             * The number of the user's accounts in this game. It is not DataBean.count, which
             * counts games.
             */
            private int count;

            public int getId() { return id; }
            public String getGamename() { return gamename; }
            public String getIcon() { return icon; }
            public int getCount() { return count; }
        }
    }
}
