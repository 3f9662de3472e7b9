/*
 * Plain holder for a paged reply: data wraps a count and a list of orders whose fields are all
 * strings, with getters only.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import java.util.List;

/** A page of the user's accounts held in trust; numbers come as strings. */
public class MyTsBean {
    /**
     * Nothing in the class writes these fields; until they are filled, getData() returns null and
     * callers must check it.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        /**
         * Can be null, not just empty, when no list was filled in.
         */
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String order_id;
            private String title;
            private String game_name;
            private String game_nickname;
            private String server;
            private String span;
            /**
             * A string, so any sum or comparison needs parsing first, and parsing fails on a
             * non-numeric value.
             */
            private String total_price;
            private String reward_type;
            private String status;
            private String create_time;

            public String getOrder_id() { return order_id; }
            public String getTitle() { return title; }
            public String getGame_name() { return game_name; }
            public String getGame_nickname() { return game_nickname; }
            public String getServer() { return server; }
            public String getSpan() { return span; }
            public String getTotal_price() { return total_price; }
            public String getReward_type() { return reward_type; }
            public String getStatus() { return status; }
            public String getCreate_time() { return create_time; }
        }
    }
}
