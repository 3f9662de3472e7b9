/*
 * Finds the seven views of an ItemNewGameBookingViewProvider.ViewHolder inside a source view by id
 * and stores them on the holder, and unbind sets each back to null. unbind works only once: target
 * is cleared last, so a second call throws IllegalStateException.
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
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ItemNewGameBookingViewProvider$ViewHolder_ViewBinding<T extends ItemNewGameBookingViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemNewGameBookingViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view's
    // type differs. ivGameImg must be a RoundedImageView, while the two screenshot slots accept
    // any ImageView.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.ivGameImg01 = Utils.findRequiredViewAsType(source, R.id.iv_game_img01, "field 'ivGameImg01'", ImageView.class);
    target.ivGameImg02 = Utils.findRequiredViewAsType(source, R.id.iv_game_img02, "field 'ivGameImg02'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameDesc = null;
    target.tvBook = null;
    target.ivGameImg01 = null;
    target.ivGameImg02 = null;

    this.target = null;
  }
}
