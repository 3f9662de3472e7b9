/*
 * Connects SaleTsAccountActivity's annotated fields to views in its layout and routes clicks to
 * actionClick. The constructor finds each required view by id, casts it and stores it on the
 * target. It puts debouncing click listeners on the re-choose text and the back icon, and keeps
 * those two views so that unbind can detach them. unbind clears every field and listener and may
 * run only once.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class SaleTsAccountActivity_ViewBinding<T extends SaleTsAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View reChoiceView;

  private View titleLeftView;

  @UiThread
  public SaleTsAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // tv_re_choice is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_re_choice, "field 'tvReChoice' and method 'actionClick'");
    target.tvReChoice = Utils.castView(view, R.id.tv_re_choice, "field 'tvReChoice'", TextView.class);
    reChoiceView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls actionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.rvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'rvSaleAccount'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_titleLeft has no field in the activity, only a click binding, so the view is held solely
    // in titleLeftView.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitleName = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvReChoice = null;
    target.rvSaleAccount = null;
    target.tvDesc = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    reChoiceView.setOnClickListener(null);
    reChoiceView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
