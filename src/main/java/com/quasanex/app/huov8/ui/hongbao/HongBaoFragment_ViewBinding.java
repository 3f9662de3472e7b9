/*
 * Stores the YViewPager with id viewpager in the fragment's viewPager field. unbind clears that
 * field and the target.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.youngkaaa.yviewpager.YViewPager;

import com.douquyouxi.R;

public class HongBaoFragment_ViewBinding<T extends HongBaoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HongBaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The id is lowercase viewpager while the field is viewPager. The view must be a YViewPager,
    // or this call throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", YViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
