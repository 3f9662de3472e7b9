/*
 * Looks up ServiceFragment's three text views and its two clickable rows in the inflated view, and
 * sends both row clicks to the fragment's onClick. unbind reverses every step. All five ids are
 * required lookups, so a layout missing any of them fails at bind time. unbind can run only once.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  private View viewLlQq;

  private View viewLlTel;

  @UiThread
  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, naming the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewLlQq = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    // The debouncing listener drops a click that comes too soon after the previous one, then
    // forwards the view so onClick can switch on its id.
    viewLlQq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewLlTel = Utils.findRequiredView(source, R.id.ll_tel, "method 'onClick'");
    viewLlTel.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvQq = null;
    target.tvTel = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // a released fragment.
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlTel.setOnClickListener(null);
    viewLlTel = null;

    this.target = null;
  }
}
