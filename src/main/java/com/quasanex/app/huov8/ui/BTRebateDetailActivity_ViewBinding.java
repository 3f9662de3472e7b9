/*
 * Connects BTRebateDetailActivity's title text, RecyclerView and SwipeRefreshLayout fields to
 * views found by id in source. It routes back-icon taps to onViewClicked through a
 * DebouncingOnClickListener. unbind nulls those fields, detaches the listener and clears target,
 * so only the first call succeeds.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class BTRebateDetailActivity_ViewBinding<T extends BTRebateDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The only clickable view; kept so unbind can detach its listener.
     */
    private View viewIvTitleLeft;

    @UiThread
    public BTRebateDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.recyclerView = null;
        target.swrefresh = null;

        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
