/*
 * Links MyWalletActivity's layout to its five view fields and sends debounced clicks from four
 * views to the single onClick method, which branches on the view id. The back arrow and the charge
 * text are both a field and a click target, so each is looked up once, cast to its field type, and
 * kept for unbind. unbind nulls every field, detaches all four listeners and may be called only
 * once.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewChargeRecord;

  private View viewSpendRecord;

  private View viewCharge;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView throws if the view under this id is not an ImageView, so a type mismatch surfaces
    // here at bind time.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two record rows have no activity field; only their listener views are kept here.
    view = Utils.findRequiredView(source, R.id.ll_charge_record, "method 'onClick'");
    viewChargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spend_record, "method 'onClick'");
    viewSpendRecord = view;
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
    // Once target is null the bindings are gone; a second call throws instead of calling
    // setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.huoSdkRlTitle = null;
    target.tvPtb = null;
    target.tvCharge = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewChargeRecord.setOnClickListener(null);
    viewChargeRecord = null;
    viewSpendRecord.setOnClickListener(null);
    viewSpendRecord = null;

    this.target = null;
  }
}
