/*
 * Wires a CommentActivity to its layout: the constructor looks up the rating bar, comment box and
 * submit button by id and stores them in the activity's fields, then attaches click listeners that
 * call actionSubmit and actionBack. unbind() reverses all of this and can run only once per
 * binding.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * These two view references exist only so unbind() can remove the click listeners; iv_titleLeft
   * is bound for its click alone and has no field in the activity.
   */
  private View viewBtnSubmit;

  private View viewIvTitleLeft;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, which limits duplicate submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionBack'");
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starRating = null;
    target.etComment = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;

    this.target = null;
  }
}
