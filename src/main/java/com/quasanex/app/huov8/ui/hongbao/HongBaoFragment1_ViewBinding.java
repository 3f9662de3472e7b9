/*
 * Connects HongBaoFragment1's fields and click handlers to views in its inflated layout, and
 * clears them again on unbind. Each required view is looked up by id, and the lookup fails with a
 * message naming the field or method if the view is missing or of the wrong type. The click
 * handlers are debounced, and the open view calls both onViewClicked overloads in turn. unbind
 * nulls the fields, removes the listeners and clears target, so a second unbind throws.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class HongBaoFragment1_ViewBinding<T extends HongBaoFragment1> implements Unbinder {
  protected T target;

  /**
   * The views that carry listeners are kept so that unbind can detach them.
   */
  private View viewOpen;

  private View viewAging;

  private View viewGz;

  @UiThread
  public HongBaoFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.topView2 = Utils.findRequiredViewAsType(source, R.id.topView2, "field 'topView2'", LinearLayout.class);
    // A single lookup feeds both the field, through castView, and the listener, since open is both
    // a field and a click source.
    view = Utils.findRequiredView(source, R.id.open, "field 'open', method 'onViewClicked', and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload runs first, then the one with the switch.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.totlemoney = Utils.findRequiredViewAsType(source, R.id.totlemoney, "field 'totlemoney'", TextView.class);
    target.getmoney = Utils.findRequiredViewAsType(source, R.id.getmoney, "field 'getmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aging, "field 'aging' and method 'onViewClicked'");
    target.aging = Utils.castView(view, R.id.aging, "field 'aging'", TextView.class);
    viewAging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gz only has a handler and no field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.gz, "method 'onViewClicked'");
    viewGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.topView2 = null;
    target.open = null;
    target.num = null;
    target.totlemoney = null;
    target.getmoney = null;
    target.aging = null;

    // The listeners are removed as well as the fields nulled, so the views stop calling back into
    // the fragment.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewAging.setOnClickListener(null);
    viewAging = null;
    viewGz.setOnClickListener(null);
    viewGz = null;

    this.target = null;
  }
}
