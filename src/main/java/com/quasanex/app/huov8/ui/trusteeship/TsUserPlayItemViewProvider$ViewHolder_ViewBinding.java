/*
 * Binds the four child views of an item row onto a TsUserPlayItemViewProvider.ViewHolder and later
 * clears them. The constructor finds each view by id in the source view and assigns it to the
 * holder's field. unbind nulls those fields and drops the target, so a second call throws.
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

public class TsUserPlayItemViewProvider$ViewHolder_ViewBinding<T extends TsUserPlayItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TsUserPlayItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivIcon = null;
    target.tvGameName = null;
    target.tvCountSaleOut = null;
    target.ivRight = null;

    this.target = null;
  }
}
