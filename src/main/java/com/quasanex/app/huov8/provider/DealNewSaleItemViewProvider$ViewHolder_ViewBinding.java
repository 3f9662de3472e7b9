/*
 * Binds the eight views of a DealNewSaleItemViewProvider.ViewHolder. ButterKnife.bind runs the
 * constructor, which looks up each view by id and assigns it to the holder's field.
 * findRequiredViewAsType throws if a view is absent or of another type, and its message names the
 * field. unbind sets those fields back to null and drops the target. It may run only once, because
 * a second call finds target null and throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class DealNewSaleItemViewProvider$ViewHolder_ViewBinding<T extends DealNewSaleItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealNewSaleItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message, thrown when the id is not found
    // or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.flEdit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvGameName = null;
    target.tvTotalPrice = null;
    target.flEdit = null;
    target.tvStatus = null;
    target.llEdit = null;

    // Clearing the reference marks this binding as finished and lets the holder be freed.
    this.target = null;
  }
}
