/*
 * Binds views for GameDetailV8Activity. The constructor finds each required view in source,
 * assigns it to the matching field of target, and wires two clickable views to target.onClick.
 * unbind reverses all of this: it nulls every field and detaches both listeners, and it may run
 * only once per binding. The binding keeps target and the two clicked views so that unbind can
 * reach them.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.view.widget.MarqueeView;

/**
 * Binds GameDetailV8Activity's header, tabs and download bar, and its back and share clicks.
 */
public class GameDetailV8Activity_ViewBinding<T extends GameDetailV8Activity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove this view's listener. The same view is also held as
   * target.ivTitleLeft.
   */
  private View viewTitleLeft;

  /**
   * iv_gotoMsg has no field on target, so this is the only reference that lets unbind detach its
   * listener.
   */
  private View viewGotoMsg;

  @UiThread
  public GameDetailV8Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error message.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found first as a plain View and then cast, because it both fills a field and
    // gets a listener. The message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has handled it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.ivDownManager = Utils.findRequiredViewAsType(source, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    target.marque_view = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marque_view'", MarqueeView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.starRatingView = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRatingView'", StarRatingView.class);
    target.pfll = Utils.findRequiredViewAsType(source, R.id.pf_ll, "field 'pfll'", RelativeLayout.class);
    target.pf = Utils.findRequiredViewAsType(source, R.id.pf, "field 'pf'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", FlowLayout.class);
    target.tvZekou = Utils.findRequiredViewAsType(source, R.id.tv_zekou, "field 'tvZekou'", TextView.class);
    // This view is bound only to a method: it gets a listener but no field on target.
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "method 'onClick'");
    viewGotoMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same target.onClick, which can tell them apart only by the view
        // passed in.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, and any use of them after
    // unbind fails at once with a NullPointerException.
    target.rlTop = null;
    target.ivBg = null;
    target.rlHead = null;
    target.toolbar = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.ivDownManager = null;
    target.marque_view = null;
    target.llMsg = null;
    target.loadview = null;
    target.tablayout = null;
    target.viewpager = null;
    target.starRatingView = null;
    target.pfll = null;
    target.pf = null;
    target.tvShare = null;
    target.appBarLayout = null;
    target.llHeadView = null;
    target.flTop = null;
    target.gameDetailDownView = null;
    target.gameTagView = null;
    target.tvZekou = null;

    // The listeners are removed because each anonymous listener holds target. Detaching them keeps
    // the views from reaching the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewGotoMsg.setOnClickListener(null);
    viewGotoMsg = null;

    // Cleared last, so from here on unbind throws.
    this.target = null;
  }
}
