/*
 * Wraps one page of messages as data.count and data.list; each Message carries a title, content
 * and create_time.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of message/list: the system or activity messages, newest first. */
public class MessageListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<Message> list;

        public int getCount() { return count; }
        public List<Message> getList() { return list; }
    }

    public static class Message {
        private String title;
        private String content;
        /** Seconds since 1970. */
        private long create_time;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        /**
         * Multiply by 1000 before building a java.util.Date, which counts milliseconds;
         * MessageViewProvider does this.
         */
        public long getCreate_time() { return create_time; }
    }
}
