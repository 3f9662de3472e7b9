/*
 * Binds ShareMoneyActivity's title back button, tab strip and view pager from an inflated view,
 * and undoes that in unbind. The constructor stores the target and assigns each field. It also
 * hooks the back button's click to the activity's onViewClicked and keeps the button so unbind can
 * detach that listener. unbind clears the target's fields, then the listener, then the stored
 * target, so a second call finds a null target and throws.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class ShareMoneyActivity_ViewBinding<T extends ShareMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View viewIvTitleLeft;

  @UiThread
  public ShareMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpKaifu = Utils.findRequiredViewAsType(source, R.id.vp_kaifu, "field 'vpKaifu'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tablayout = null;
    target.vpKaifu = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into a cleared target.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
