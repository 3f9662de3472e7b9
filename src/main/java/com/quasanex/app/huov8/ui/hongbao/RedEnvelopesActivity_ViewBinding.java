/*
 * Binds RedEnvelopesActivity through ButterKnife. The back icon is both stored in ivTitleLeft and
 * given a click listener. The tab layout and pager are stored only. The title text, getgold and
 * syxq are given listeners but are not stored in fields. Every listener debounces and passes the
 * tapped view to onViewClicked, which branches on its id.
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

public class RedEnvelopesActivity_ViewBinding<T extends RedEnvelopesActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields keeps a clicked view so that unbind can detach its listener.
   */
  private View viewIvTitleLeft;

  private View viewTvTitleName;

  private View viewGetgold;

  private View viewSyxq;

  @UiThread
  public RedEnvelopesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, because this view serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpKaifu = Utils.findRequiredViewAsType(source, R.id.vp_kaifu, "field 'vpKaifu'", SViewPager.class);
    // No field receives the title text; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_titleName, "method 'onViewClicked'");
    viewTvTitleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getgold, "method 'onViewClicked'");
    viewGetgold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syxq, "method 'onViewClicked'");
    viewSyxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tablayout = null;
    target.vpKaifu = null;

    // All four listeners are removed, including those on views the activity never stored.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleName.setOnClickListener(null);
    viewTvTitleName = null;
    viewGetgold.setOnClickListener(null);
    viewGetgold = null;
    viewSyxq.setOnClickListener(null);
    viewSyxq = null;

    this.target = null;
  }
}
