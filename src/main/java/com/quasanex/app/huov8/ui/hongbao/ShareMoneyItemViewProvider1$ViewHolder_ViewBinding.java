/*
 * Binds the four TextViews of ShareMoneyItemViewProvider1.ViewHolder from a row view and clears
 * them in unbind. The time id comes from core.base.R, while money, caozuo and status use the fully
 * qualified app R ids. unbind nulls the four fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.base.R;

public class ShareMoneyItemViewProvider1$ViewHolder_ViewBinding<T extends ShareMoneyItemViewProvider1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareMoneyItemViewProvider1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not a TextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.money, "field 'money'", TextView.class);
    target.caozuo = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.caozuo, "field 'caozuo'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.money = null;
    target.caozuo = null;
    target.status = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
