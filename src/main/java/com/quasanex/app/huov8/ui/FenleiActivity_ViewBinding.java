/*
 * Binds a FenleiActivity by filling its tvTitleName field from the layout and routing back-arrow
 * clicks to onViewClicked; unbind() undoes both and throws if it runs twice.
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

public class FenleiActivity_ViewBinding<T extends FenleiActivity> implements Unbinder {
  protected T target;

  /**
   * The back arrow has no field in the activity, so this is the only reference unbind() can use to
   * detach its listener.
   */
  private View viewIvTitleLeft;

  @UiThread
  public FenleiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    viewIvTitleLeft = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, which limits repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;

    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
