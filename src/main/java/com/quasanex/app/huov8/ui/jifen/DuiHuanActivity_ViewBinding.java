/*
 * Connects a DuiHuanActivity to its layout. The constructor puts the list, the swipe-refresh
 * container and the title into the activity's fields. It sends taps on the back icon to the
 * no-argument onViewClicked(), which closes the screen. unbind clears those fields and the
 * listener, and it throws if called again once target is null.
 */
package com.quasanex.app.huov8.ui.jifen;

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

public class DuiHuanActivity_ViewBinding<T extends DuiHuanActivity> implements Unbinder {

    protected T target;
    private View viewIvTitleLeft;

    @UiThread
    public DuiHuanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        // The tap is debounced like the other bound clicks. The tapped view is not passed on
        // because onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swrefresh = null;
        target.tvTitleName = null;

        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
