/*
 * Parses the answer for one account on sale. It holds a string code and a data block with the
 * listing's ids, game, seller nickname, server, text, price, charge, span, creation time, is_self
 * flag, image urls, and an order block with is_buy and is_sell. DealNewSaleItemViewProvider.edit
 * reads this block to fill the edit screen. It parses total_price with Float.parseFloat and copies
 * image into a new ArrayList. Both fail on null, so that path needs both to be present.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** One account on sale; is_self 2 = the viewer's own listing (1: someone else's), order.is_buy/is_sell 2 = already bought/sold. */
public class ShopAccountDetailBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String gameid;
        private String gamename;
        private String icon;
        private String mem_id;
        private String mg_mem_id;
        private String nickname;
        private String servername;
        private String title;
        private String description;
        /**
         * A decimal string. Float.parseFloat on the edit path throws NumberFormatException if it
         * is not a number, and a NullPointerException if it is null.
         */
        private String total_price;
        private String charge;
        private String span;
        private long create_time;
        private int is_self;
        /**
         * The edit path hands a new ArrayList copy of this list to ChoiceSaleAccountActivity, not
         * this list itself.
         */
        private List<String> image;
        /**
         * Holds the trade state as two flags, is_buy and is_sell, each read on its own.
         */
        private OrderBean order;

        public int getId() { return id; }
        public String getGameid() { return gameid; }
        public String getGamename() { return gamename; }
        public String getIcon() { return icon; }
        public String getMem_id() { return mem_id; }
        public String getMg_mem_id() { return mg_mem_id; }
        public String getNickname() { return nickname; }
        public String getServername() { return servername; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getTotal_price() { return total_price; }
        public String getCharge() { return charge; }
        public String getSpan() { return span; }
        public long getCreate_time() { return create_time; }
        public int getIs_self() { return is_self; }
        public List<String> getImage() { return image; }
        public OrderBean getOrder() { return order; }

        public static class OrderBean {
            private int is_buy;
            private int is_sell;

            public int getIs_buy() { return is_buy; }
            public int getIs_sell() { return is_sell; }
        }
    }
}
