/*
 * Parses a page of game specials. data.count comes with one ListBeanX per special, holding its id,
 * title, picture url, the id of the game the picture links to, and a game_list. The extra
 * GameListBean level follows the answer's nesting, so the games of a special are read with
 * getGame_list().getList(), as GameBean items from the huov7 model.
 */
package com.quasanex.app.huov8.model;

import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

/** Game specials: each has a title, its games and a picture linking to a game (icon_app_id). */
public class SpecialListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBeanX> list;

        public int getCount() { return count; }
        public List<ListBeanX> getList() { return list; }

        public static class ListBeanX {
            private String id;
            private String title;
            private String image;
            private String icon_app_id;
            private GameListBean game_list;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getImage() { return image; }
            public String getIcon_app_id() { return icon_app_id; }
            public GameListBean getGame_list() { return game_list; }

            public static class GameListBean {
                private List<GameBean> list;

                public List<GameBean> getList() { return list; }
            }
        }
    }
}
