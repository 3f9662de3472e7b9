/*
 * Connects a MainActivity to the views inside a source view and routes their clicks back to it,
 * then undoes all of this on unbind. The constructor, which must run on the UI thread, looks up
 * six required views by id and stores them in the activity's fields. It also attaches debounced
 * click listeners to four more views. unbind clears those fields and listeners and nulls target,
 * which can happen only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.AileTabView;
import com.quasanex.app.huov8.util.NoScrollViewPager;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind; this marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  private View btflView;

  private View outloginView;

  private View settingView;

  private View relatvView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails fast if the id is missing or the view is not of the given class; the string names the
    // field in the error.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", NoScrollViewPager.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", AileTabView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // btfl calls the no-argument onViewClicked, unlike the other three handlers.
    view = Utils.findRequiredView(source, R.id.btfl, "method 'onViewClicked'");
    btflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.outlogin, "method 'onViewClicked'");
    outloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // outlogin, setting and relatv share one handler and pass v so the activity can branch on
        // its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relatv, "method 'onViewClicked'");
    relatvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainVp = null;
    target.mainTab = null;
    target.drawerLayout = null;
    target.headImg = null;
    target.name = null;
    target.money = null;

    // Removing each listener drops the anonymous class's reference to target.
    btflView.setOnClickListener(null);
    btflView = null;
    outloginView.setOnClickListener(null);
    outloginView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    relatvView.setOnClickListener(null);
    relatvView = null;

    this.target = null;
  }
}
