/*
 * Adapts BaseRefreshLayout to a SwipeRefreshLayout: the layout's spinner shows the refresh state,
 * its pull gesture loads page 1, and an empty first page can raise a toast.
 */
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

/** Paged loading of the RecyclerView inside a SwipeRefreshLayout; pulling down reloads page 1. */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final String emptyText;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this(swipeRefreshLayout, null);
    }

    /** emptyText is shown as a toast when page 1 comes back empty. */
    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, String emptyText) {
        // Static because the list must be found before super() runs; only direct children are
        // searched and the first RecyclerView wins.
        super(findRecyclerView(swipeRefreshLayout));
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        // Calls loadPage rather than refresh(), since the pull has already shown the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> loadPage(1));
    }

    private static RecyclerView findRecyclerView(SwipeRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
        throw new IllegalArgumentException("No RecyclerView inside the SwipeRefreshLayout");
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void onEmpty() {
        // The one-argument constructor leaves this null, so then no toast appears.
        if (emptyText != null) {
            Toast.makeText(swipeRefreshLayout.getContext(), emptyText, Toast.LENGTH_SHORT).show();
        }
    }
}
