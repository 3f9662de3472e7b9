/*
 * Models a paged reply of share rewards. data holds a count and rows; each row has an operation, a
 * money amount and a status, all as text, plus a numeric time.
 */
package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of share-reward records; time in seconds. */
public class ShareMoneyBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String operation;
            private String money;
            private String status;
            /**
             * To build a java.util.Date, multiply by 1000: 1,500,000,000 becomes 1,500,000,000,000
             * milliseconds.
             */
            private long time;

            public String getOperation() { return operation; }
            public String getMoney() { return money; }
            public String getStatus() { return status; }
            public long getTime() { return time; }
        }
    }
}
