/*
 * Fills the ten TextView fields of a MyTsItemProvider row holder from a row view, one required
 * lookup per field. It clears them again on unbind, which may run only once. The holder's
 * constructor starts this binding through ButterKnife.bind.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class MyTsItemProvider$ViewHolder_ViewBinding<T extends MyTsItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyTsItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the row layout lacks that id or the view is
    // not a TextView.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameAccount = Utils.findRequiredViewAsType(source, R.id.tv_game_account, "field 'tvGameAccount'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvGamePayTime = Utils.findRequiredViewAsType(source, R.id.tv_game_pay_time, "field 'tvGamePayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ts_time = Utils.findRequiredViewAsType(source, R.id.ts_time, "field 'ts_time'", TextView.class);
    // This id comes from core.base.R rather than the app's R, so the myts layout must use that
    // module's title id.
    target.title = Utils.findRequiredViewAsType(source, core.base.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvGameAccount = null;
    target.tvGameArea = null;
    target.tvGamePayTime = null;
    target.tvPayMoney = null;
    target.tvPayWay = null;
    target.tv_status = null;
    target.ts_time = null;
    target.title = null;

    this.target = null;
  }
}
