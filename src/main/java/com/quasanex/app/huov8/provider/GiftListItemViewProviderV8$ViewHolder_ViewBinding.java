/*
 * Fills the five TextView fields of a GiftListItemViewProviderV8.ViewHolder by looking up their
 * ids in the source view, and nulls them again on unbind. Unbind works once only: it clears target
 * at the end, so a second call fails the null check and throws IllegalStateException.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class GiftListItemViewProviderV8$ViewHolder_ViewBinding<T extends GiftListItemViewProviderV8.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListItemViewProviderV8$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // row layout the holder is built from must declare all five ids.
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftGetCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_get_count, "field 'tvGiftGetCount'", TextView.class);
    target.tvGiftTotleCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_totle_count, "field 'tvGiftTotleCount'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGiftName = null;
    target.tvGiftGetCount = null;
    target.tvGiftTotleCount = null;
    target.tvGiftContent = null;
    target.tvApply = null;

    this.target = null;
  }
}
