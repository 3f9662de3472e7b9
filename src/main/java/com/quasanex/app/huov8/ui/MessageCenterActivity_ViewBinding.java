/*
 * Wires a MessageCenterActivity's layout to its fields and click handler. The constructor looks up
 * the title text and the two red-point images, then attaches debounced click listeners to the back
 * arrow and to the active and system message rows. Each listener forwards the clicked view to
 * actionClick, so that method has to branch on the view's id. The three clicked views are kept in
 * fields so unbind can detach their listeners; unbind may run only once and leaves the activity's
 * view fields null.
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
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  private View viewActiveMsg;

  private View viewSystemMsg;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup. A required lookup throws an exception
    // naming the field or method when the id is absent from the layout.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivRedPointAct = Utils.findRequiredViewAsType(source, R.id.iv_redPoint_act, "field 'ivRedPointAct'", RoundedImageView.class);
    target.ivRedPointSys = Utils.findRequiredViewAsType(source, R.id.iv_redPoint_sys, "field 'ivRedPointSys'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_msg, "method 'actionClick'");
    viewActiveMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'actionClick'");
    viewSystemMsg = view;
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
    // A second unbind finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivRedPointAct = null;
    target.ivRedPointSys = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewActiveMsg.setOnClickListener(null);
    viewActiveMsg = null;
    viewSystemMsg.setOnClickListener(null);
    viewSystemMsg = null;

    this.target = null;
  }
}
