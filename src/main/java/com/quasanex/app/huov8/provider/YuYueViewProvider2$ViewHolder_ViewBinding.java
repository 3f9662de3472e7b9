/*
 * Binds the five views of one game row to the YuYueViewProvider2 holder: the icon, name, date,
 * book label and the clickable container. unbind() nulls them all. Each lookup throws if its id is
 * missing or has the wrong view type. The target is cleared last, so a second unbind() throws.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class YuYueViewProvider2$ViewHolder_ViewBinding<T extends YuYueViewProvider2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YuYueViewProvider2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field in the exception message raised when the view cannot be
    // found or cast.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(). After the first call the target reference is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameDate = null;
    target.tvBook = null;
    target.llItem = null;

    this.target = null;
  }
}
