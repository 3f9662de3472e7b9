/*
 * Binds NewGameActivity's title, tab layout and pager fields by id and sends clicks on
 * iv_titleLeft to onViewClicked through a DebouncingOnClickListener. unbind clears the fields and
 * the click listener, and throws if called a second time.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class NewGameActivity_ViewBinding<T extends NewGameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleLeftView;

  @UiThread
  public NewGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpKaifu = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpKaifu'", SViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    titleLeftView = view;
    // DebouncingOnClickListener drops taps that come right after an accepted one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.tablayout = null;
    target.vpKaifu = null;

    // Removing the listener drops the reference its anonymous class holds to target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
