/*
 * Connects BTGameFirstClassifyFragment's list, pull-to-refresh layout and load-status view to its
 * inflated layout, and clears them again. Each field is assigned once in the constructor. unbind()
 * nulls the three fields and drops the target, so it may run only once.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class BTGameFirstClassifyFragment_ViewBinding<T extends BTGameFirstClassifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BTGameFirstClassifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadview = null;

    this.target = null;
  }
}
