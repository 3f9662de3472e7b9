/*
 * Binds the views of SaleAccountActivity by id into its fields and routes clicks on tv_re_choice
 * and iv_titleLeft through debounced listeners to actionClick. unbind reverses this. unbind may
 * run only once after the constructor, because a second call throws.
 */
package com.quasanex.app.huov8.ui;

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

public class SaleAccountActivity_ViewBinding<T extends SaleAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener that was set on it.
   */
  private View reChoiceClickView;

  private View titleLeftClickView;

  @UiThread
  public SaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // tv_re_choice is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_re_choice, "field 'tvReChoice' and method 'actionClick'");
    target.tvReChoice = Utils.castView(view, R.id.tv_re_choice, "field 'tvReChoice'", TextView.class);
    reChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.rvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'rvSaleAccount'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_titleLeft has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvReChoice = null;
    target.rvSaleAccount = null;
    target.tvDesc = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    reChoiceClickView.setOnClickListener(null);
    reChoiceClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;

    this.target = null;
  }
}
