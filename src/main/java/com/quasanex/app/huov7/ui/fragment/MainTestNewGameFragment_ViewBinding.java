/*
 * The constructor looks up the list and the pull-to-refresh frame by id and stores them on the
 * fragment; unbind nulls both fields and then drops the target.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the list and its pull-to-refresh frame of MainTestNewGameFragment, and clears them on unbind.
 */
public class MainTestNewGameFragment_ViewBinding<T extends MainTestNewGameFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null here marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public MainTestNewGameFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Butterknife's lookup throws if R.id.ptrRefresh is missing or is not a PtrClassicFrameLayout,
    // naming 'ptrRefresh' in the error.
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ptrRefresh = null;

    this.target = null;
  }
}
