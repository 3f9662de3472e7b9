/*
 * Models a paged reply of coin balances. data holds a total count and a list of rows, and each row
 * pairs a name with a remaining amount.
 */
package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of the user's per-game coin balances (read with fastjson, which fills it through the setters). */
public class DaiBiBean1 {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * count is stored apart from list, and nothing here keeps it equal to list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String name;
            /**
             * The remaining amount is text, so any sum or comparison has to parse it first.
             */
            private String remain;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getRemain() { return remain; }
            public void setRemain(String remain) { this.remain = remain; }
        }
    }
}
