package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Paged loading of a RecyclerView list: refresh() asks the listener for page 1, scrolling to the end
 * asks for the next page while pages remain, and resultLoadData takes the answer.
 */
public abstract class BaseRefreshLayout {
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AdvRefreshListener listener;
    private int requestedPage;
    private int currentPage;
    private int totalPage;
    private boolean loading;

    protected BaseRefreshLayout(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && !loading && currentPage < totalPage) {
                    loadPage(currentPage + 1);
                }
            }
        });
    }

    /** Shows or hides the pull-down refresh indicator. */
    protected abstract void setRefreshing(boolean refreshing);

    /** Called when page 1 came back with no items. */
    protected void onEmpty() {
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    /** Reloads the list from page 1. */
    public void refresh() {
        setRefreshing(true);
        loadPage(1);
    }

    protected void loadPage(int page) {
        loading = true;
        requestedPage = page;
        listener.getPageData(page);
    }

    /**
     * The answer for the page asked for last: page 1 replaces items, later pages are appended.
     * newData null means the load failed, and items stay as they are. totalPage null means no
     * further pages.
     */
    public void resultLoadData(Items items, List<?> newData, Integer totalPage) {
        loading = false;
        setRefreshing(false);
        if (newData == null) {
            return;
        }
        if (requestedPage == 1) {
            items.clear();
        }
        items.addAll(newData);
        currentPage = requestedPage;
        this.totalPage = totalPage == null ? currentPage : totalPage;
        adapter.notifyDataSetChanged();
        if (requestedPage == 1 && items.isEmpty()) {
            onEmpty();
        }
    }
}
