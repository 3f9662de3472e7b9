/*
 * Parses a page of trusteeship orders. data.count comes with one ListBean per order, holding its
 * ids, game, title, description, span, total price as text, reward type and image urls. Each order
 * also holds an apply list with one ApplyBean per applicant. Each applicant carries buyer and
 * seller member ids, a name, a portrait, a status and a MemberInfoBean with a deposit and good and
 * bad star counts. Every value is read-only after parsing except ApplyBean.pos.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/** Trusteeship orders; each lists the players who applied for it. */
public class MyOrderBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String gameid;
            private String gamename;
            private String mg_mem_id;
            private String title;
            private String description;
            private String span;
            /**
             * A string, so it must be parsed before any arithmetic or comparison by value.
             */
            private String total_price;
            private int reward_type;
            private List<String> image;
            /**
             * One ApplyBean per player who applied for this order.
             */
            private List<ApplyBean> apply;

            public int getId() { return id; }
            public String getGameid() { return gameid; }
            public String getGamename() { return gamename; }
            public String getMg_mem_id() { return mg_mem_id; }
            public String getTitle() { return title; }
            public String getDescription() { return description; }
            public String getSpan() { return span; }
            public String getTotal_price() { return total_price; }
            public int getReward_type() { return reward_type; }
            public List<String> getImage() { return image; }
            public List<ApplyBean> getApply() { return apply; }

            public static class ApplyBean {
                private int id;
                /**
                 * The only field in this model with a setter, so it can be changed on the parsed
                 * object. All other values stay as the server sent them.
                 */
                private int pos;
                /**
                 * Buyer and seller are numeric member ids here, while the order's mg_mem_id is a
                 * string. Comparing them needs a conversion.
                 */
                private int buy_mem_id;
                private int sell_mem_id;
                private String name;
                private String portrait;
                private int status;
                private MemberInfoBean member_info;

                public int getId() { return id; }
                public int getPos() { return pos; }
                public void setPos(int pos) { this.pos = pos; }
                public int getBuy_mem_id() { return buy_mem_id; }
                public int getSell_mem_id() { return sell_mem_id; }
                public String getName() { return name; }
                public String getPortrait() { return portrait; }
                public int getStatus() { return status; }
                public MemberInfoBean getMember_info() { return member_info; }

                /** The applicant's deposit and good/bad ratings. */
                public static class MemberInfoBean {
                    /**
                     * The deposit is text, while stargood and starbad are integer counts.
                     */
                    private String deposit;
                    private int stargood;
                    private int starbad;

                    public String getDeposit() { return deposit; }
                    public int getStargood() { return stargood; }
                    public int getStarbad() { return starbad; }
                }
            }
        }
    }
}
