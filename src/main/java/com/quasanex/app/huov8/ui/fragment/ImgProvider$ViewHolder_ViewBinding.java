/*
 * Binds the image view of an ImgProvider view holder when constructed and clears that binding on
 * unbind.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ImgProvider$ViewHolder_ViewBinding<T extends ImgProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImgProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the view once unbinding is done.
    target.ivImg = null;
  }
}
