/*
 * Binds the fragment's view fields by id and attaches debouncing click listeners to four views,
 * each of which forwards to the fragment's onClick. The constructor must run with the inflated
 * root before the fragment touches any bound field. unbind reverses every step. It nulls the
 * fields, detaches the listeners, drops the target, and throws if it is called a second time.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class BTGameFragment_ViewBinding<T extends BTGameFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view so unbind can detach its listener after the target's own fields have
   * been cleared.
   */
  private View meanView;

  private View gotoMsgView;

  private View gameSearchView;

  private View downManagerView;

  @UiThread
  public BTGameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpHot = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpHot'", SViewPager.class);
    target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'iv_redPoint'", RoundedImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, core.base.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tex = Utils.findRequiredViewAsType(source, R.id.tex, "field 'tex'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
    // mean is both a bound field and a click target, so it is looked up once, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.mean, "field 'mean' and method 'onClick'");
    target.mean = Utils.castView(view, R.id.mean, "field 'mean'", RoundedImageView.class);
    meanView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    gotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    gameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    downManagerView = view;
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
    // A second unbind finds target already null and fails here, so the clear-out runs at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpHot = null;
    target.iv_redPoint = null;
    target.llTop = null;
    target.toolbar = null;
    target.tex = null;
    target.convenientBanner = null;
    target.marqueeView = null;
    target.mean = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment through the click callbacks.
    meanView.setOnClickListener(null);
    meanView = null;
    gotoMsgView.setOnClickListener(null);
    gotoMsgView = null;
    gameSearchView.setOnClickListener(null);
    gameSearchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;

    this.target = null;
  }
}
