/*
 * Assigns the views under swipe_refresh and recyclerView to the fragment's swrefresh and
 * recyclerView. A missing or mistyped view makes construction throw. unbind clears them together
 * with the target, and a repeated unbind throws.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

/**
 * Binds the refresh layout and the list of YuYueFragment, and clears them on unbind.
 */
public class YuYueFragment_ViewBinding<T extends YuYueFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YuYueFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout has to provide a SwipeRefreshLayout with id swipe_refresh for this call to
    // succeed.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.recyclerView = null;

    this.target = null;
  }
}
