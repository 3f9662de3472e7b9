/*
 * Wires VerifyActivity's title, message, name and code views from the source view into the
 * target's fields, and routes clicks on the title-left and positive views to onClick and onVerify.
 * unbind reverses all of this and can run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener, because the target has no field for this
   * view; positiveView plays the same role.
   */
  private View titleLeftView;

  private View positiveView;

  @UiThread
  public VerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view is of
    // another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'msgTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "method 'onVerify'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerify(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.msgTv = null;
    target.nameEt = null;
    target.codeEt = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;

    this.target = null;
  }
}
