/*
 * Connects GameBookListActivity's bound fields and its click handler. The constructor assigns the
 * title, the title-down icon, the refresh layout and the list, and routes clicks on iv_title_down
 * and iv_titleLeft to actionClick. unbind nulls those fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

/**
 * 预约列表(新游预约)
 */

public class GameBookListActivity_ViewBinding<T extends GameBookListActivity> implements Unbinder {
    protected T target;
    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View viewIvTitleDown;
    private View viewIvTitleLeft;

    @UiThread
    public GameBookListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // iv_title_down is both a field and a click target, so the view that is found is cast for
        // the field and then given the listener.
        viewIvTitleDown = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'actionClick'");
        target.ivTitleDown = Utils.castView(viewIvTitleDown, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        viewIvTitleDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionClick(clickedView);
            }
        });
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back arrow has no field in the activity; only its listener is bound.
        viewIvTitleLeft = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
        viewIvTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.ivTitleDown = null;
        target.swrefresh = null;
        target.recyclerView = null;

        // Detaching the listeners drops their captured reference to target.
        viewIvTitleDown.setOnClickListener(null);
        viewIvTitleDown = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
