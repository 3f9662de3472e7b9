/*
 * Connects the five LinearLayout fields s1 to s5 of an HTopoptionViewProvider1.ViewHolder to views
 * found by id in the source view, and clears them in unbind. Binding has to happen before unbind,
 * and unbind may run only once.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class HTopoptionViewProvider1$ViewHolder_ViewBinding<T extends HTopoptionViewProvider1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HTopoptionViewProvider1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a LinearLayout makes this throw an exception that names
    // the field.
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", LinearLayout.class);
    target.s2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 's2'", LinearLayout.class);
    target.s3 = Utils.findRequiredViewAsType(source, R.id.s3, "field 's3'", LinearLayout.class);
    target.s4 = Utils.findRequiredViewAsType(source, R.id.s4, "field 's4'", LinearLayout.class);
    target.s5 = Utils.findRequiredViewAsType(source, R.id.s5, "field 's5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.s1 = null;
    target.s2 = null;
    target.s3 = null;
    target.s4 = null;
    target.s5 = null;

    this.target = null;
  }
}
