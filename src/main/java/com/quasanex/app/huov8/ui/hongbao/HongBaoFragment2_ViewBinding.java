/*
 * Binds HongBaoFragment2's code image and url text by id, failing with a message naming the field
 * if either is missing or of the wrong type, and nulls both on unbind. A second unbind throws. The
 * click listeners for this fragment are set in the fragment itself, not here.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class HongBaoFragment2_ViewBinding<T extends HongBaoFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public HongBaoFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.code = null;
    target.url = null;

    this.target = null;
  }
}
