/*
 * Models a paged reply of withdrawals: a count and rows holding the amount as text, an int status
 * and a long creation time.
 */
package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of withdrawal records; status 0, 1 or 2, create_time in seconds. */
public class TXJLBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String money;
            private int status;
            /**
             * Multiply by 1000 before making a Date, for example 1,500,000,000 to
             * 1,500,000,000,000 milliseconds.
             */
            private long create_time;

            public String getMoney() { return money; }
            public int getStatus() { return status; }
            public long getCreate_time() { return create_time; }
        }
    }
}
