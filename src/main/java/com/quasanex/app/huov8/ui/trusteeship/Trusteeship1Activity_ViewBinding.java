/*
 * Connects Trusteeship1Activity's recycler and swipe-refresh fields to its layout and sends
 * back-icon taps to onViewClicked. Each lookup is required, so a missing id fails in the
 * constructor. unbind clears both fields, detaches the listener, and throws if it is called a
 * second time.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class Trusteeship1Activity_ViewBinding<T extends Trusteeship1Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener; the back icon has no field in the activity.
   */
  private View titleLeftView;

  @UiThread
  public Trusteeship1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    titleLeftView = view;
    // A debounced listener, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;
    target.swrefresh = null;

    // Removing the listener drops its reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
