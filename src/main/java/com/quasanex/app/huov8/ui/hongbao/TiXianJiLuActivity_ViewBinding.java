/*
 * Binds TiXianJiLuActivity's title text, list and swipe layout, and routes clicks on the title
 * back button to the activity's no-argument onViewClicked. The button view is kept so unbind can
 * remove its listener. unbind clears the three fields, the listener and the target in that order,
 * so a second call throws IllegalStateException.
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

public class TiXianJiLuActivity_ViewBinding<T extends TiXianJiLuActivity> implements Unbinder {
  protected T target;

  private View viewIvTitleLeft;

  @UiThread
  public TiXianJiLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The back button is not stored on the activity; the description names only the method for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    // The debouncing listener drops rapid repeat clicks, and the clicked view is not passed on.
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

    // The listener is detached before the reference is dropped, so the button stops calling into
    // the cleared activity.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
