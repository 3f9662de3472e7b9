/*
 * Wires MyTsActivity's views. The constructor fills the list, back icon, title and swipe-refresh
 * fields from the source view. It sends taps on the back icon and on the right title view to
 * target.onClick with the tapped view, and the activity tells them apart by id. unbind clears the
 * fields and both listeners, and throws if called a second time.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyTsActivity_ViewBinding<T extends MyTsActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are held so unbind can detach their listeners; titleRightView has no matching field
   * on the activity.
   */
  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public MyTsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the ivTitleLeft field and the click listener. castView then checks
    // that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // tv_titleRight gets only a listener; its type is never checked because no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.swrefresh = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
