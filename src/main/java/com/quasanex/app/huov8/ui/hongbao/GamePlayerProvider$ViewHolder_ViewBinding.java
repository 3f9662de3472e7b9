/*
 * Sets the name, zh, time and phone text views of GamePlayerProvider.ViewHolder from a row view,
 * and clears them in unbind. Every lookup is required and throws if its id is missing or is not a
 * TextView. A second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class GamePlayerProvider$ViewHolder_ViewBinding<T extends GamePlayerProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GamePlayerProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.zh, "field 'zh'", TextView.class);
    // The time view's id comes from core.base.R rather than the app's R, matching the ViewHolder's
    // annotation; the row layout must use that id.
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.zh = null;
    target.time = null;
    target.phone = null;

    this.target = null;
  }
}
