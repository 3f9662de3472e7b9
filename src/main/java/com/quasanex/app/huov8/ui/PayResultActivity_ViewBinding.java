/*
 * Binds PayResultActivity's title text and routes debounced clicks. The back arrow goes to the
 * no-argument onViewClicked. The done and fail buttons go to the overload that receives the view
 * and switches on its id. All three clicked views are kept so unbind can detach their listeners
 * before nulling the target.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  private View viewDone;

  private View viewFail;

  private View viewTitleLeft;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the overload without a view, so the back arrow bypasses the id switch.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail, "method 'onViewClicked'");
    viewFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewFail.setOnClickListener(null);
    viewFail = null;

    this.target = null;
  }
}
