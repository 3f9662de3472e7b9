/*
 * Holds a parsed reply listing rebate applications. data wraps a total count and one page of rows;
 * each row names a game, a server, a nickname, a creation time as text and an integer status.
 * There are only getters, so nothing here changes a parsed value.
 */
package com.quasanex.app.huov8.ui;

import java.util.List;

/** A page of BT rebate applications; status 0 pending, 1 granted. */
public class BTDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * count is separate from list, and nothing here makes the two agree.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String game_name;
            private String server;
            private String nick_name;
            /**
             * Kept as a String, so the time is not turned into a date in this class.
             */
            private String create_time;
            private int status;

            public String getGame_name() { return game_name; }
            public String getServer() { return server; }
            public String getNick_name() { return nick_name; }
            public String getCreate_time() { return create_time; }
            public int getStatus() { return status; }
        }
    }
}
