/*
 * Connects the nested RecyclerView of a TjGameBookViewProvider holder to its row layout, and
 * detaches it again. ButterKnife.bind finds this class by name and runs the constructor. unbind
 * undoes the binding once.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class TjGameBookViewProvider$ViewHolder_ViewBinding<T extends TjGameBookViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TjGameBookViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception that names the field if the layout has no recycler_new_game_book
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_game_book, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
