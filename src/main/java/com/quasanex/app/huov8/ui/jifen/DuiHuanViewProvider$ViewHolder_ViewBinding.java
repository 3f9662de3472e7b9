/*
 * Fills a DuiHuanViewProvider.ViewHolder's name, jifen and time TextViews from the row view, using
 * ids of the same names. unbind nulls all three fields and the target; a second unbind throws.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class DuiHuanViewProvider$ViewHolder_ViewBinding<T extends DuiHuanViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DuiHuanViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each of the three lookups throws if its id is missing from item_duihuan_jilu or is not a
        // TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.jifen = null;
        target.time = null;

        this.target = null;
    }
}
