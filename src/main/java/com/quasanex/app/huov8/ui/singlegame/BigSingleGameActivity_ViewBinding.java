/*
 * Wires BigSingleGameActivity to its layout. The constructor looks up the tab strip, the pager and
 * the title view, and routes clicks on the back button to target.onClick. unbind clears those
 * fields and the listener.
 */
package com.quasanex.app.huov8.ui.singlegame;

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

public class BigSingleGameActivity_ViewBinding<T extends BigSingleGameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View titleLeftView;

  @UiThread
  public BigSingleGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpHot = Utils.findRequiredViewAsType(source, R.id.vp_hot, "field 'vpHot'", SViewPager.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpHot = null;
    target.tv_titleName = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
