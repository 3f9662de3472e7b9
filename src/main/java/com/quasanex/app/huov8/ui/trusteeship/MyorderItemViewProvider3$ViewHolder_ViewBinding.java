/*
 * Connects a MyorderItemViewProvider3.ViewHolder to its row. The constructor looks up eleven views
 * by id: the six shared with the other holders plus shenshu, good, laji, status2 and status3.
 * unbind nulls all eleven and clears target.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyorderItemViewProvider3$ViewHolder_ViewBinding<T extends MyorderItemViewProvider3.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyorderItemViewProvider3$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivIcon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.manyidu = Utils.findRequiredViewAsType(source, R.id.manyidu, "field 'manyidu'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
    // These five ids must also exist in the layout. A missing id or a wrong type throws here, so
    // the holder is never left half-bound.
    target.shenshu = Utils.findRequiredViewAsType(source, R.id.shenshu, "field 'shenshu'", TextView.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", TextView.class);
    target.laji = Utils.findRequiredViewAsType(source, R.id.laji, "field 'laji'", TextView.class);
    // status2 and status3 are cast to LinearLayout, so the layout must declare them as that class
    // or a subclass of it.
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", LinearLayout.class);
    target.status3 = Utils.findRequiredViewAsType(source, R.id.status3, "field 'status3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.username = null;
    target.manyidu = null;
    target.time = null;
    target.ok = null;
    target.yajin = null;
    target.shenshu = null;
    target.good = null;
    target.laji = null;
    target.status2 = null;
    target.status3 = null;

    this.target = null;
  }
}
