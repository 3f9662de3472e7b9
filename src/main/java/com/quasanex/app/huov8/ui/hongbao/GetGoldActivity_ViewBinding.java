/*
 * Looks up GetGoldActivity's title, title-right and money text views, and sends clicks from
 * tv_titleRight, iv_titleLeft and btn_bind to onViewClicked. It keeps each clickable view so that
 * unbind can remove its listener. All lookups are required and throw when an id is missing. unbind
 * can run only once.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class GetGoldActivity_ViewBinding<T extends GetGoldActivity> implements Unbinder {
  protected T target;

  private View viewTvTitleRight;

  private View viewIvTitleLeft;

  private View viewBtnBind;

  @UiThread
  public GetGoldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // tv_titleRight is both a field and a click source, so it is found once as a View, kept for
    // unbind, then cast to TextView for the field.
    viewTvTitleRight = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(viewTvTitleRight, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap does not open the records screen twice.
    viewTvTitleRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // iv_titleLeft has no field on the activity; this View reference is the only handle unbind has
    // for removing its listener.
    viewIvTitleLeft = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
    viewIvTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with iv_titleLeft, debouncing keeps a quick double tap on btn_bind from opening two
    // withdrawal dialogs.
    viewBtnBind = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    viewBtnBind.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.money = null;

    // Listeners are removed before the references are dropped, so none of the views can call
    // onViewClicked on a released activity.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;

    this.target = null;
  }
}
