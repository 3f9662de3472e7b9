/*
 * Wires the five LinearLayout fields of an HTopoptionViewProvider.ViewHolder to views looked up by
 * id in the given root view, and nulls them again in unbind. The constructor must run before
 * unbind. A second unbind finds target already null and throws.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class HTopoptionViewProvider$ViewHolder_ViewBinding<T extends HTopoptionViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HTopoptionViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source view or the view
    // found is not a LinearLayout.
    target.btgame = Utils.findRequiredViewAsType(source, R.id.btgame, "field 'btgame'", LinearLayout.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", LinearLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, so this guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btgame = null;
    target.lb = null;
    target.test = null;
    target.fl = null;
    target.xy = null;

    this.target = null;
  }
}
