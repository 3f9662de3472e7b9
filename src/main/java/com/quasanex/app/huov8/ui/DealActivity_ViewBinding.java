/*
 * Looks up the FrameLayout with id fl in the given view and stores it in target.fl. unbind drops
 * that reference and the stored target.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class DealActivity_ViewBinding<T extends DealActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DealActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This call fails if source has no view with id fl, or if that view is not a FrameLayout; the
    // quoted text names the field in the error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl = null;

    this.target = null;
  }
}
