package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of the member's 逗币 top-ups or spendings; ptb is signed, create_time in seconds. */
public class PtbRecordBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }
        public List<ListBean> getList() { return list; }
    }

    public static class ListBean {
        private String remark;
        private String ptb;
        private long create_time;

        public String getRemark() { return remark; }
        public String getPtb() { return ptb; }
        public long getCreate_time() { return create_time; }
    }
}
