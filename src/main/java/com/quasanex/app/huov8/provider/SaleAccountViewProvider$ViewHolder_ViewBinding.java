/*
 * Connects the two text fields of a SaleAccountViewProvider holder to views in its row layout, and
 * detaches them again. ButterKnife.bind finds this class by name and runs the constructor. unbind
 * undoes the binding once.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class SaleAccountViewProvider$ViewHolder_ViewBinding<T extends SaleAccountViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaleAccountViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception that names the field if the layout lacks this id or the view is not a
    // TextView.
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountId = null;
    target.tvRecharge = null;

    this.target = null;
  }
}
