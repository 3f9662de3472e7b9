/*
 * Binds MyDaiBiActivity's views through ButterKnife. The constructor looks up the title text, the
 * list and the refresh layout by id and stores them in the activity's fields. It also routes taps
 * on the back icon to onViewClicked through a debouncing listener. unbind undoes each step and
 * clears target, so a second call throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.hongbao;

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

public class MyDaiBiActivity_ViewBinding<T extends MyDaiBiActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewIvTitleLeft;

  @UiThread
  public MyDaiBiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is of another type; the string names
    // the field in that error.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    viewIvTitleLeft = view;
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

    target.tvTitleName = null;
    target.recyclerView = null;
    target.swrefresh = null;

    // Drops the listener so the view no longer calls back into the activity once the binding is
    // cleared.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
