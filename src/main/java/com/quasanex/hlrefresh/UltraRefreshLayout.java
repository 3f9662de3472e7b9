/*
 * Adapts BaseRefreshLayout to a PtrFrameLayout whose content view must be the RecyclerView; a pull
 * loads page 1 and each result ends the header.
 */
package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/** Paged loading of the RecyclerView inside an ultra-ptr PtrFrameLayout; pulling down reloads page 1. */
public class UltraRefreshLayout extends BaseRefreshLayout {
    private final PtrFrameLayout ptrFrameLayout;

    public UltraRefreshLayout(PtrFrameLayout ptrFrameLayout) {
        // Any other content view type fails this cast at construction.
        super((RecyclerView) ptrFrameLayout.getContentView());
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPage(1);
            }
        });
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // Only the end is forwarded, so refresh() loads without showing the header.
        if (!refreshing) {
            ptrFrameLayout.refreshComplete();
        }
    }
}
