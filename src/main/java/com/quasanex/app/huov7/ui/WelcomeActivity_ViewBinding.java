/*
 * Binds WelcomeActivity's start image to its ivStartImg field and clears that field on unbind; a
 * second unbind throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws naming the field if iv_start_img is missing or is not an ImageView.
    target.ivStartImg = Utils.findRequiredViewAsType(source, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStartImg = null;

    this.target = null;
  }
}
