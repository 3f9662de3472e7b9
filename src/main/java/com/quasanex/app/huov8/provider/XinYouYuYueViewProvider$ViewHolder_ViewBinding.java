/*
 * Binds the view holder's single RecyclerView field to the view with id recycler_new_game_book
 * when constructed, and clears it again in unbind(). Construction throws if that view is missing
 * or is not a RecyclerView. A second unbind() call throws because the target has already been set
 * to null.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class XinYouYuYueViewProvider$ViewHolder_ViewBinding<T extends XinYouYuYueViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XinYouYuYueViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so repeated calls fail loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
