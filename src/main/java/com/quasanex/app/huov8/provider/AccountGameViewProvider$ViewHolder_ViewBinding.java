/*
 * Fills the four view fields of AccountGameViewProvider.ViewHolder from its inflated row and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor creates it. Each
 * lookup throws if the id is missing from the source view or names a view of another type.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class AccountGameViewProvider$ViewHolder_ViewBinding<T extends AccountGameViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AccountGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Holding target lets unbind run once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvGameName = null;
    target.tvCountSaleOut = null;
    target.ivRight = null;

    this.target = null;
  }
}
