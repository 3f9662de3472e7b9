/*
 * Binds ChoiceSaleAccountActivity's annotated fields to views in the given source layout and
 * connects the confirm and back buttons to the activity's confirm and leftClick methods. unbind
 * reverses this: it nulls the fields, removes both click listeners and clears the target, so a
 * second call throws.
 */
package com.quasanex.app.huov8.ui;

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

public class ChoiceSaleAccountActivity_ViewBinding<T extends ChoiceSaleAccountActivity> implements Unbinder {
  protected T target;

  private View viewBtnConfirm;

  private View viewIvTitleLeft;

  @UiThread
  public ChoiceSaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The confirm view is found once and used for both the btnConfirm field and the confirm click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(  );
      }
    });
    target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    // The back icon has no field; only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'leftClick'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(  );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etTitle = null;
    target.etDescribe = null;
    target.tvGameArea = null;
    target.etPrice = null;
    target.tvTitleName = null;
    target.tvCount = null;
    target.btnConfirm = null;
    target.imagebox = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
