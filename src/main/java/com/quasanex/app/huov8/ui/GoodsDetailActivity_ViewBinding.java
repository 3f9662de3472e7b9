/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each view by id, casts it
 * into the matching field of the target, and routes clicks on tv_more, btn_buy, iv_titleLeft and
 * ll_game_detail to actionClick. The four clickable views are kept in fields so that unbind can
 * remove their listeners. After that, unbind sets every view field of the target to null. unbind
 * may run once; a second call throws because target has already been cleared.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its listener; the same holds for the three fields below.
   */
  private View viewTvMore;

  private View viewBtnBuy;

  private View viewIvTitleLeft;

  private View viewLlGameDetail;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws, and the message names
    // the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvLaunchTime = Utils.findRequiredViewAsType(source, R.id.tv_launch_time, "field 'tvLaunchTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Looked up once and used both as the field and as the click source; the description string
    // covers both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'actionClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, across all its instances, so a quick double tap runs actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'actionClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    // This id comes from core.base.R, not from the app's R.
    target.scrollView = Utils.findRequiredViewAsType(source, core.base.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // This view has no field and is bound only for the click.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_detail, "method 'actionClick'");
    viewLlGameDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvGameName = null;
    target.tvAccountId = null;
    target.tvGameArea = null;
    target.tvSalePrice = null;
    target.tvTotalPay = null;
    target.tvLaunchTime = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUserName = null;
    target.tvMore = null;
    target.btnBuy = null;
    target.rvPhoto = null;
    target.rvGame = null;
    target.scrollView = null;
    target.tvTitleName = null;

    // Listeners are removed before the references are dropped, since each listener keeps hold of
    // target.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewLlGameDetail.setOnClickListener(null);
    viewLlGameDetail = null;

    this.target = null;
  }
}
