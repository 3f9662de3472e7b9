/*
 * Binds the five text fields of a BTDetailItemViewProvider row and nulls them in unbind(). The
 * time view is looked up by core.base.R.id.time, matching the holder's @BindView. The other four
 * ids come from com.douquyouxi.R. A missing view or a wrong view type throws during construction,
 * and a second unbind() throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.base.R;

public class BTDetailItemViewProvider$ViewHolder_ViewBinding<T extends BTDetailItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BTDetailItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This id must come from the same R class as the holder's @BindView, or the lookup may target
    // a different view.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.gamename = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.gamename, "field 'gamename'", TextView.class);
    target.severName = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.severName, "field 'severName'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.nickName, "field 'nickName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, com.douquyouxi.R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows bindings were already cleared by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.gamename = null;
    target.severName = null;
    target.nickName = null;
    target.status = null;

    this.target = null;
  }
}
