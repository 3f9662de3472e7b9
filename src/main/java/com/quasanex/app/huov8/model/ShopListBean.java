/*
 * Parses one page of listings: data.count and a list of ListBean rows. DealNewSaleViewProvider
 * shows the count in the header. DealNewSaleItemViewProvider binds each row: the first image as
 * thumbnail, then title, description, game name, and total price after a ¥ sign. Status picks a
 * label and decides whether editing is offered. id is the value a tap or an edit passes on.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** A page of accounts on sale, bought or held in trust. */
public class ShopListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The total shown in the header. list holds only this page.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String order_id;
            private String gamename;
            private String nickname;
            private String servername;
            private String title;
            private String description;
            private String total_price;
            private String payway;
            private String span;
            private int reward_type;
            /**
             * An index into the row's status labels: 1 to 5 show a label, and any other value
             * shows empty text. In the selling tab, 2 and 5 also show the edit button.
             */
            private int status;
            private long create_time;
            /**
             * Only the first url is shown. A null or empty list falls back to the loading icon.
             */
            private List<String> image;

            public int getId() { return id; }
            public String getOrder_id() { return order_id; }
            public String getGamename() { return gamename; }
            public String getNickname() { return nickname; }
            public String getServername() { return servername; }
            public String getTitle() { return title; }
            public String getDescription() { return description; }
            public String getTotal_price() { return total_price; }
            public String getPayway() { return payway; }
            public String getSpan() { return span; }
            public int getReward_type() { return reward_type; }
            public int getStatus() { return status; }
            public long getCreate_time() { return create_time; }
            public List<String> getImage() { return image; }
        }
    }
}
