/*
 * Takes a GameListFragment1's list and refresh layout out of the view it was inflated into and
 * keeps them in the fragment. unbind releases both, together with the fragment itself; a repeated
 * call throws.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class GameListFragment1_ViewBinding<T extends GameListFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public GameListFragment1_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is read from id swipe_refresh even though the field is called swrefresh.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;

    this.target = null;
  }
}
