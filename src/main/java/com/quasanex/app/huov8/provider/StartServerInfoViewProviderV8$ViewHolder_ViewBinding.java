/*
 * Connects the single time text view of a StartServerInfoViewProviderV8 holder to its row layout,
 * and detaches it again. ButterKnife.bind finds this class by name and runs the constructor.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class StartServerInfoViewProviderV8$ViewHolder_ViewBinding<T extends StartServerInfoViewProviderV8.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StartServerInfoViewProviderV8$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception that names the field if tv_time is missing or is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;

    this.target = null;
  }
}
