package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of news articles of a type (3: guides), newest first; create_time in seconds. */
public class NewsListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<NewsBean> list;

        public int getCount() { return count; }
        public List<NewsBean> getList() { return list; }
    }

    public static class NewsBean {
        private String id;
        private String title;
        private long create_time;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public long getCreate_time() { return create_time; }
    }
}
