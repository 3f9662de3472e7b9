package com.quasanex.hlrefresh;

/** Loads one page of a list and answers through BaseRefreshLayout.resultLoadData. */
public interface AdvRefreshListener {

    void getPageData(int page);
}
