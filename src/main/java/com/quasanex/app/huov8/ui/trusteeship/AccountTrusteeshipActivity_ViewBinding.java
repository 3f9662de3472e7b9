/*
 * Connects views from an inflated layout to fields of an AccountTrusteeshipActivity and routes
 * clicks on six views to its actionClick method. The constructor looks up each view by id in the
 * given root view and stores it in the activity's fields. It also keeps its own references to the
 * clickable views so that unbind can later detach their listeners. unbind clears all of this and
 * may run only once per binding.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

public class AccountTrusteeshipActivity_ViewBinding<T extends AccountTrusteeshipActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * This and the other View fields below hold the clickable views only so unbind can remove their
   * listeners; the activity gets no field for most of them.
   */
  private View saleAccountView;

  private View searchView;

  private View titleLeftView;

  private View progressNoticeView;

  private View loginView;

  private View rulesView;

  /**
   * The source view must contain every id looked up here, because each required lookup throws if
   * its view is missing.
   */
  @UiThread
  public AccountTrusteeshipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llTop'", LinearLayout.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found once and then cast, so one view both fills tvSaleAccount and receives the
    // click listener; the quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_sale_account, "field 'tvSaleAccount' and method 'actionClick'");
    target.tvSaleAccount = Utils.castView(view, R.id.tv_sale_account, "field 'tvSaleAccount'", TextView.class);
    saleAccountView = view;
    // Every listener forwards the clicked view to the same actionClick method, so the activity
    // must tell the six sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    target.trusteeshipNum1 = Utils.findRequiredViewAsType(source, R.id.trusteeshipNum1, "field 'trusteeshipNum1'", TextView.class);
    target.trusteeshipNum2 = Utils.findRequiredViewAsType(source, R.id.trusteeshipNum2, "field 'trusteeshipNum2'", TextView.class);
    target.trusteeshipNum3 = Utils.findRequiredViewAsType(source, R.id.trusteeshipNum3, "field 'trusteeshipNum3'", TextView.class);
    target.trusteeshipNum4 = Utils.findRequiredViewAsType(source, R.id.trusteeshipNum4, "field 'trusteeshipNum4'", TextView.class);
    target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
    // The search icon is only a click source; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    // The jdtz and tgxz views below follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.jdtz, "method 'actionClick'");
    progressNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgxz, "method 'actionClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so these fields and listeners are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed clear, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tvSaleAccount = null;
    target.ll_top = null;
    target.llLogin = null;
    target.llUserInfo = null;
    target.tvName = null;
    target.tvBindMobile = null;
    target.trusteeshipNum1 = null;
    target.trusteeshipNum2 = null;
    target.trusteeshipNum3 = null;
    target.trusteeshipNum4 = null;
    target.ivBindPhone = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable after unbind.
    saleAccountView.setOnClickListener(null);
    saleAccountView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    progressNoticeView.setOnClickListener(null);
    progressNoticeView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
