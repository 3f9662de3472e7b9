/*
 * Binds the account-id and recharge text views of a SaleTsAccountViewProvider row holder from the
 * row view, and clears them on unbind. Both lookups are required, so a row layout missing either
 * id fails while the holder is built.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class SaleTsAccountViewProvider$ViewHolder_ViewBinding<T extends SaleTsAccountViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaleTsAccountViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvAccountId = null;
    target.tvRecharge = null;

    this.target = null;
  }
}
