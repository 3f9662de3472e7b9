/*
 * Binds swrefresh, recyclerView and tvTitleName of SaleAccountListActivity by id and sends
 * debounced clicks on iv_titleLeft to actionClick. unbind clears the fields and the listener, and
 * it throws if called twice.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class SaleAccountListActivity_ViewBinding<T extends SaleAccountListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it attached.
   */
  private View titleLeftClickView;

  @UiThread
  public SaleAccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // iv_titleLeft has no matching field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // actionClick here takes no View, so the clicked view is not passed on.
        target.actionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swrefresh = null;
    target.recyclerView = null;
    target.tvTitleName = null;

    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;

    this.target = null;
  }
}
