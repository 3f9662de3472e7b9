/*
 * Models a paged reply of promotion earnings. data holds a count and rows, and each row names an
 * app and a member id. Each row also gives a total, a rate, a money amount and a status as text,
 * plus a numeric time.
 */
package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of promotion earnings; time in seconds. */
public class TuiGuangShouYiBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String app_name;
            private String mg_mem_id;
            /**
             * total, rate and money are all Strings, so deriving one from the others needs parsing
             * first.
             */
            private String total;
            private String rate;
            private String money;
            private String status;
            /**
             * Multiply by 1000 to get the milliseconds that java.util.Date expects.
             */
            private long time;

            public String getApp_name() { return app_name; }
            public String getMg_mem_id() { return mg_mem_id; }
            public String getTotal() { return total; }
            public String getRate() { return rate; }
            public String getMoney() { return money; }
            public String getStatus() { return status; }
            public long getTime() { return time; }
        }
    }
}
