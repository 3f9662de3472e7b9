/*
 * Connects the seven view fields of a TuiGuangMoneyItemViewProvider.ViewHolder to views in one
 * row, found by id, and clears them again on unbind. The time view's id comes from core.base.R,
 * the rest from the app's R.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class TuiGuangMoneyItemViewProvider$ViewHolder_ViewBinding<T extends TuiGuangMoneyItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TuiGuangMoneyItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the given field description.
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.fc = Utils.findRequiredViewAsType(source, R.id.fc, "field 'fc'", TextView.class);
    target.sy = Utils.findRequiredViewAsType(source, R.id.sy, "field 'sy'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameName = null;
    target.userid = null;
    target.time = null;
    target.money = null;
    target.fc = null;
    target.sy = null;
    target.status = null;

    this.target = null;
  }
}
