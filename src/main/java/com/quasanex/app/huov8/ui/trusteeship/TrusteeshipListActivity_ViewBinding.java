/*
 * Wires the TrusteeshipListActivity fields swrefresh, recyclerView and title to their views in the
 * layout. It also forwards clicks on the back icon in the title bar to actionClick along with the
 * tapped view. unbind clears every field and the listener; calling it twice throws.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

public class TrusteeshipListActivity_ViewBinding<T extends TrusteeshipListActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered so the same view's listener can be removed in unbind.
   */
  private View titleLeftView;

  @UiThread
  public TrusteeshipListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftView = view;
    // A debouncing listener, so rapid repeat taps reach actionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so actionClick can switch on its id.
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, and a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
    target.title = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

  }
}
