/*
 * Models the homepage answer as one data object. It holds two AdListBean blocks, two game pages
 * that share GameBeanList.DataBean, and a list of SingleGameBean types.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The homepage answer: banner, notices, new games, recommended games and game types. */
public class HomePage1Data {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Both ad blocks use AdListBean, a bare list of AdImage, so banner items and notice items
         * have the same type.
         */
        private AdListBean hometopper;
        private AdListBean texthome;
        private GameBeanList.DataBean newgame;
        private GameBeanList.DataBean newrmd;
        private List<SingleGameBean> game_type;

        public AdListBean getHometopper() { return hometopper; }
        public AdListBean getTexthome() { return texthome; }
        public GameBeanList.DataBean getNewgame() { return newgame; }
        public GameBeanList.DataBean getNewrmd() { return newrmd; }
        public List<SingleGameBean> getGame_type() { return game_type; }
    }

    public static class AdListBean {
        private List<AdImage> list;

        public List<AdImage> getList() { return list; }
    }
}
