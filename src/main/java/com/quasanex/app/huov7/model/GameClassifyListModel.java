/*
 * Holds the game-type answer: data.list pairs each typeid with its typename, and both are kept as
 * strings.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameClassifyListModel {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<GameClassify> list;

        public List<GameClassify> getList() { return list; }
    }

    /**
     * One type. Its typeid is a String, so compare it with equals, not ==.
     */
    public static class GameClassify {
        private String typeid;
        private String typename;

        public String getTypeid() { return typeid; }
        public String getTypename() { return typename; }
    }
}
