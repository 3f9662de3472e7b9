/*
 * Binds NewArrivalFragment's four view fields by id from a source view and clears them on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, so the layout must
 * hold all four ids.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class NewArrivalFragment_ViewBinding<T extends NewArrivalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewArrivalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sx_rl = Utils.findRequiredViewAsType(source, R.id.sx_rl, "field 'sx_rl'", RelativeLayout.class);
    // The time id comes from core.base.R and must still be in the fragment's layout.
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.recyclerView = null;
    target.sx_rl = null;
    target.time = null;

    this.target = null;
  }
}
