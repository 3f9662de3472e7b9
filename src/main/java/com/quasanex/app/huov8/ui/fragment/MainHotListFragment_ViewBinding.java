/*
 * Wires MainHotListFragment's views in the ButterKnife style. The constructor looks up each view
 * in the inflated source, stores typed references in the fragment's fields, and routes clicks from
 * four views to the fragment's onClick. unbind reverses this by clearing the fragment's fields and
 * the click listeners, and it may be called only once.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class MainHotListFragment_ViewBinding<T extends MainHotListFragment> implements Unbinder {
  protected T target;

  /**
   * These click views are kept only so unbind can remove their listeners; of them, mean is also a
   * field on the target.
   */
  private View viewDownManager;

  private View viewGotoMsg;

  private View viewGameSearch;

  private View viewMean;

  @UiThread
  public MainHotListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source, and the string names the
    // field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpHot = Utils.findRequiredViewAsType(source, R.id.vp_hot, "field 'vpHot'", SViewPager.class);
    target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'iv_redPoint'", RoundedImageView.class);
    // mean is both a bound field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.mean, "field 'mean' and method 'onClick'");
    target.mean = Utils.castView(view, R.id.mean, "field 'mean'", RoundedImageView.class);
    viewMean = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one already
    // delivered, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    viewGotoMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    viewGameSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    viewDownManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.tabLayout = null;
    target.vpHot = null;
    target.iv_redPoint = null;
    target.mean = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewMean.setOnClickListener(null);
    viewMean = null;
    viewGotoMsg.setOnClickListener(null);
    viewGotoMsg = null;
    viewGameSearch.setOnClickListener(null);
    viewGameSearch = null;
    viewDownManager.setOnClickListener(null);
    viewDownManager = null;

    this.target = null;
  }
}
