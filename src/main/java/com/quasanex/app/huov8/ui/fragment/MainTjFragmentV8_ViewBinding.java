/*
 * Connects MainTjFragmentV8's annotated fields to views looked up by id in the source view, and
 * routes clicks on four views to the fragment's onClick through debouncing listeners. The view
 * references are kept so that unbind can later detach the listeners and null the fragment's
 * fields. A lookup fails at construction if a required id is absent or has the wrong type.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MainTjFragmentV8_ViewBinding<T extends MainTjFragmentV8> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from each view.
   */
  private View meanView;

  private View gotoMsgView;

  private View gameSearchView;

  private View downManagerView;

  @UiThread
  public MainTjFragmentV8_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'iv_redPoint'", RoundedImageView.class);
    View view;
    // The avatar view is both a bound field and a click source, so it is looked up once and cast
    // to its field type.
    view = Utils.findRequiredView(source, R.id.mean, "field 'mean' and method 'onClick'");
    target.mean = Utils.castView(view, R.id.mean, "field 'mean'", RoundedImageView.class);
    meanView = view;
    // The debouncing listener swallows rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
    gotoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
    gameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field and detaches each listener so the views and fragment are no longer
   * referenced. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swrefresh = null;
    target.llTop = null;
    target.iv_redPoint = null;
    target.mean = null;

    meanView.setOnClickListener(null);
    meanView = null;
    gotoMsgView.setOnClickListener(null);
    gotoMsgView = null;
    gameSearchView.setOnClickListener(null);
    gameSearchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;

    this.target = null;
  }
}
