/*
 * Sets the daibi and gamename text views of DaiBilItemViewProvider.ViewHolder from a row view, and
 * clears them again in unbind. Both are required lookups, so a missing id throws while binding. A
 * second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class DaiBilItemViewProvider$ViewHolder_ViewBinding<T extends DaiBilItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DaiBilItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the exception raised when R.id.daibi is absent or is not a
    // TextView.
    target.daibi = Utils.findRequiredViewAsType(source, R.id.daibi, "field 'daibi'", TextView.class);
    target.gamename = Utils.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.daibi = null;
    target.gamename = null;

    this.target = null;
  }
}
