/*
 * Finds the single RecyclerView of a LikeGameViewProvider.ViewHolder by the id
 * recycler_new_game_book and stores it on the holder, and unbind nulls it again. A missing or
 * mistyped view throws at lookup. A second unbind throws IllegalStateException because target is
 * cleared last.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class LikeGameViewProvider$ViewHolder_ViewBinding<T extends LikeGameViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LikeGameViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
