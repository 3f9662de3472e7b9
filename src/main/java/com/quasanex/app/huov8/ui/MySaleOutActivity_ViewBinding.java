/*
 * Connects MySaleOutActivity's layout to its tab strip, pager and title fields, and routes
 * debounced clicks on the back arrow to titleLeft. The back-arrow view is held so unbind can
 * remove its listener; unbind nulls the activity's fields and may run only once.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MySaleOutActivity_ViewBinding<T extends MySaleOutActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  @UiThread
  public MySaleOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Only the click is bound for this id, so the activity has no field for it; a layout without
    // this id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'titleLeft'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;
    target.tvTitleName = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
