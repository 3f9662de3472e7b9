/*
 * Models a paged reply of exchanges. Each row gives the goods name, the points spent as text and
 * the creation time as a long.
 */
package com.quasanex.app.huov8.ui.jifen;

import java.util.List;

/** The user's points exchanges. */
public class DuiHuanJiLu {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String goods_name;
            private String integral;
            private long create_time;

            public String getGoods_name() { return goods_name; }
            public String getIntegral() { return integral; }
            /**
             * DuiHuanViewProvider multiplies this by 1000 before formatting it.
             */
            public long getCreate_time() { return create_time; }
        }
    }
}
