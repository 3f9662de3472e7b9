/*
 * Attaches the activity's form views and click handlers to the inflated layout, and detaches them
 * on unbind. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the matching activity field. It routes confirm-button clicks to confirm and
 * back-arrow clicks to leftClick through debouncing listeners. unbind nulls the fields and
 * listeners, and it may run only once.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov8.view.photo.ZzImageBox;

public class ChoiceSaleTsAccountActivity_ViewBinding<T extends ChoiceSaleTsAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View confirmView;

  private View titleLeftView;

  @UiThread
  public ChoiceSaleTsAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids or holding a view of the wrong
    // type fails here and not later.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    // One view serves both the btnConfirm field and the confirm handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Unlike the confirm button, the back arrow is not stored in an activity field; its only
    // reference is held here.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'leftClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etTitle = null;
    target.etDescribe = null;
    target.tvGameArea = null;
    target.tvTitleName = null;
    target.tvCount = null;
    target.days = null;
    target.btnConfirm = null;
    target.imagebox = null;

    // Removing the listeners drops their references to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
