/*
 * Wraps share content under data: a title, the share text and the url to share, all as strings.
 */
package com.quasanex.app.huov7.model;

public class ShareResultBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String sharetext;
        private String url;

        public String getTitle() { return title; }
        public String getSharetext() { return sharetext; }
        public String getUrl() { return url; }
    }
}
