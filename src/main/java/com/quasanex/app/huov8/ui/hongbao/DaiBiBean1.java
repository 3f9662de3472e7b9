package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of the user's per-game coin balances. */
public class DaiBiBean1 {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private String remain;

            public String getName() { return name; }
            public String getRemain() { return remain; }
        }
    }
}
