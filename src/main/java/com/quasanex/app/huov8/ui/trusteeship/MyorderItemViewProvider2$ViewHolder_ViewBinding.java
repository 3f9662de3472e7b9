/*
 * Connects a MyorderItemViewProvider2.ViewHolder to its row views. The constructor fills the same
 * six fields from the same ids as the first provider's holder, and unbind nulls them and clears
 * target, throwing if it is called again.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyorderItemViewProvider2$ViewHolder_ViewBinding<T extends MyorderItemViewProvider2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyorderItemViewProvider2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or holds a view of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivIcon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.manyidu = Utils.findRequiredViewAsType(source, R.id.manyidu, "field 'manyidu'", TextView.class);
    // Unlike the neighbouring lookups, this id comes from core.base.R.
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer references the row's views once it is unbound.
    target.ivIcon = null;
    target.username = null;
    target.manyidu = null;
    target.time = null;
    target.ok = null;
    target.yajin = null;

    this.target = null;
  }
}
