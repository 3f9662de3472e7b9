package com.quasanex.app.huov7.model;

import java.util.List;

/** One page of gifts: count is the total over all pages. */
public class GiftListBean {
    private int count;
    private List<GiftListItem> list;

    public int getCount() { return count; }
    public List<GiftListItem> getList() { return list; }
}
