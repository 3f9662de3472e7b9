/*
 * Models the mall's goods list. Each row gives an int goods id and, as text, the name, the points
 * price, the remaining count and the image.
 */
package com.quasanex.app.huov8.ui.jifen;

import java.util.List;

/** Goods of the points mall. */
public class IntegralBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * Only goods_id is numeric; the price and the remaining count need parsing before any
             * arithmetic.
             */
            private int goods_id;
            private String goods_name;
            private String integral;
            private String remain_count;
            private String original_img;

            public int getGoods_id() { return goods_id; }
            public String getGoods_name() { return goods_name; }
            public String getIntegral() { return integral; }
            public String getRemain_count() { return remain_count; }
            public String getOriginal_img() { return original_img; }
        }
    }
}
