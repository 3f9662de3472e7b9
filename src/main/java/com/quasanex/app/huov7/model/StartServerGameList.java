/*
 * Wraps one schedule page under data: the count plus the StartServerGameBean rows that
 * StartServerGameItemViewProvider draws.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class StartServerGameList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<StartServerGameBean> list;

        public int getCount() { return count; }
        public List<StartServerGameBean> getList() { return list; }
    }
}
