/*
 * Connects WelfareActivity1's title text, WebView and back arrow to the inflated layout, and later
 * undoes that. The constructor fills the two fields and routes back-arrow clicks to
 * onViewClicked(). unbind() nulls the fields, removes the listener and drops the target, so it may
 * run only once.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class WelfareActivity1_ViewBinding<T extends WelfareActivity1> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public WelfareActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // A required view throws if the id is absent; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    titleLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.webView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    this.target = null;
  }
}
