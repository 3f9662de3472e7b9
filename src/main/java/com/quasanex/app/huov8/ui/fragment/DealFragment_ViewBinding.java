/*
 * Connects a DealFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching fragment field, and attaches debounced listeners that forward clicks from the
 * sale, search, login and back views to actionClick. unbind reverses all of this: it nulls the
 * fields, detaches the listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners; only the sale view is also
   * stored as a fragment field.
   */
  private View viewSaleAccount;

  private View viewSearch;

  private View viewLogin;

  private View viewTitleLeft;

  @UiThread
  public DealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type.
    target.llMyTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llMyTop'", LinearLayout.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_sale_account is bound twice, once as the tvSaleAccount field and once as a click source,
    // so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sale_account, "field 'tvSaleAccount' and method 'actionClick'");
    target.tvSaleAccount = Utils.castView(view, R.id.tv_sale_account, "field 'tvSaleAccount'", TextView.class);
    viewSaleAccount = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap does not
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    target.tvCountOnSale = Utils.findRequiredViewAsType(source, R.id.tv_countOnSale, "field 'tvCountOnSale'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // The search, login and back views only forward clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMyTop = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tvSaleAccount = null;
    target.ll_top = null;
    target.llLogin = null;
    target.llUserInfo = null;
    target.tvName = null;
    target.tvBindMobile = null;
    target.tvCountOnSale = null;
    target.tvCountSaleOut = null;
    target.tvCountBuy = null;
    target.ivBindPhone = null;
    target.llCollect = null;
    target.llSellout = null;
    target.llBuy = null;

    // Removing the listeners stops the views from holding on to the fragment through the
    // forwarding callbacks.
    viewSaleAccount.setOnClickListener(null);
    viewSaleAccount = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
