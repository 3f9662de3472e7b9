/*
 * Fills and clears the view fields of NewResevationProvider.ViewHolder. The constructor looks up
 * five child views of the inflated row and stores them in the holder, and unbind nulls them again
 * and drops the holder reference.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov7.view.widget.FlowLayout;

public class NewResevationProvider$ViewHolder_ViewBinding<T extends NewResevationProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewResevationProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gameimg = Utils.findRequiredViewAsType(source, R.id.gameimg, "field 'gameimg'", ImageView.class);
    target.gamename = Utils.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
    target.pf = Utils.findRequiredViewAsType(source, R.id.pf, "field 'pf'", TextView.class);
    // The time view's id comes from core.base.R, not the app's R, which matches the holder's
    // @BindView.
    target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameimg = null;
    target.gamename = null;
    target.pf = null;
    target.time = null;
    target.gameTagView = null;

    this.target = null;
  }
}
