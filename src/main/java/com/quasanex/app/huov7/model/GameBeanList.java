/*
 * Wraps one page of games under data: the count and that page's list of GameBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBeanList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<GameBean> list;

        public int getCount() { return count; }
        public List<GameBean> getList() { return list; }
    }
}
