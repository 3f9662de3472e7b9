/*
 * Models a paged reply of brought-in players. data holds a count and rows, and each row carries a
 * nickname, a mobile, an account and a time, all as Strings with getters only.
 */
package com.quasanex.app.huov8.ui.hongbao;

import java.util.List;

/** A page of the players the user brought in. */
public class GamePlayerbean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String nickname;
            private String mobile;
            private String account;
            /**
             * The time is kept as text, so it is not converted to a date in this class.
             */
            private String time;

            public String getNickname() { return nickname; }
            public String getMobile() { return mobile; }
            public String getAccount() { return account; }
            public String getTime() { return time; }
        }
    }
}
