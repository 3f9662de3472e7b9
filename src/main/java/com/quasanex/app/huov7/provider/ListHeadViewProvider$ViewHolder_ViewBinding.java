/*
 * Fills the ImageView img and the TextViews title and des of a ListHeadViewProvider.ViewHolder by
 * id from the source view, and nulls them on unbind. Unbind may be called only once after
 * construction.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ListHeadViewProvider$ViewHolder_ViewBinding<T extends ListHeadViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ListHeadViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If any of the three ids is missing, or a view's type does not match its field, construction
    // throws with that field's name.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.title = null;
    target.des = null;

    this.target = null;
  }
}
