/*
 * Connects the seven view fields of a TuiGuangFragment to views found by id under a source view,
 * and clears them again on unbind. The text field's id comes from core.base.R rather than the
 * app's R.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class TuiGuangFragment_ViewBinding<T extends TuiGuangFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TuiGuangFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that the library puts in its error when the id is
    // missing or the view has another type.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
    target.tgInfo = Utils.findRequiredViewAsType(source, R.id.tg_info, "field 'tgInfo'", RelativeLayout.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.apply_View, "field 'applyView'", LinearLayout.class);
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, core.base.R.id.text, "field 'text'", EditText.class);
    target.gameNum = Utils.findRequiredViewAsType(source, R.id.gameNum, "field 'gameNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the views.
    target.code = null;
    target.url = null;
    target.tgInfo = null;
    target.applyView = null;
    target.status1 = null;
    target.text = null;
    target.gameNum = null;

    this.target = null;
  }
}
