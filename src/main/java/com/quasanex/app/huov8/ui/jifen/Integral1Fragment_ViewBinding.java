/*
 * Stores the grid, the sort-control container, the points text and the sort label into an
 * Integral1Fragment. unbind nulls them once and throws on a second call. No click listeners are
 * set here, because the fragment attaches the sort control's listener itself.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class Integral1Fragment_ViewBinding<T extends Integral1Fragment> implements Unbinder {

    protected T target;

    @UiThread
    public Integral1Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.sx_rl, "field 'filterLayout'", RelativeLayout.class);
        // The points text takes its id from the core.base.R resource class, matching the
        // fragment's @BindView, while the other three views use com.douquyouxi.R.
        target.jifenText = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'jifenText'", TextView.class);
        target.sortText =Utils.findRequiredViewAsType(source, R.id.px, "field 'sortText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.filterLayout = null;
        target.jifenText = null;
        target.sortText = null;

        this.target = null;
    }
}
