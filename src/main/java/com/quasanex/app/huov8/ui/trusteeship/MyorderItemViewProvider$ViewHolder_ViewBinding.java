/*
 * Fills the six fields of a MyorderItemViewProvider row holder, one image view and five text
 * views, using required lookups on a row view. It nulls them on unbind, which throws if repeated.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyorderItemViewProvider$ViewHolder_ViewBinding<T extends MyorderItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyorderItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The field named time is bound to view id time1; renaming either one must keep this pairing.
    target.time = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvGameName = null;
    target.tvTotalPrice = null;
    target.time = null;

    this.target = null;
  }
}
