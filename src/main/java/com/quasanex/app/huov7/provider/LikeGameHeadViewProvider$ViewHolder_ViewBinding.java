/*
 * Finds the two TextView fields of a LikeGameHeadViewProvider.ViewHolder by id in the source view
 * and clears them on unbind. Unbind works once; a second call throws.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class LikeGameHeadViewProvider$ViewHolder_ViewBinding<T extends LikeGameHeadViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LikeGameHeadViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_typeName is absent or not a TextView, and tv_more below has the same
    // requirement.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, which is what this check detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeName = null;
    target.tvMore = null;

    this.target = null;
  }
}
