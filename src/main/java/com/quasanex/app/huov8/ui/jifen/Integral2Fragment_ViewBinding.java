/*
 * Butter Knife binding for the points-list fragment. The constructor looks up four views in source
 * and stores them in the target's fields. unbind sets them back to null and drops the target.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class Integral2Fragment_ViewBinding<T extends Integral2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Integral2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.sx_rl, "field 'filterLayout'", RelativeLayout.class);
    // Uses core.base.R, matching the @BindView on the jifenText field.
    target.jifenText = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'jifenText'", TextView.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.px, "field 'sortText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.filterLayout = null;
    target.jifenText = null;
    target.sortText = null;

    this.target = null;
  }
}
