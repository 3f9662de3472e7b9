/*
 * Binds the views of one game list row to the fields of a NewListGameItem and routes clicks on
 * three of them to its onClick method. The constructor looks up each view by id in the given
 * source view and casts it to the field's type. For the three clickable views it also keeps the
 * view in a private field, so that unbind can later detach the listener. unbind reverses both
 * steps and can run only once after construction: it clears target at the end, so a second call
 * throws.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.widget.HotTag;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewListGameItem_ViewBinding<T extends NewListGameItem> implements Unbinder {
  /**
   * Holds the bound object until unbind sets it to null, and that null is what marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set here; the next two fields serve the same
   * purpose for their views.
   */
  private View viewTvDownStatus;

  private View viewGameListItem;

  private View viewBtnGift;

  @UiThread
  public NewListGameItem_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View and then cast, so the
    // listener goes on the same instance that is stored.
    View view;
    // Each required lookup throws an exception that names the field if the id is not found under
    // source, so a layout that lacks any of these ids cannot be bound.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    viewTvDownStatus = view;
    // The debouncing listener ignores a click that comes in while an earlier one is still pending.
    // It then passes the clicked view to target.onClick, so onClick must tell the three views
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    viewGameListItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.leftTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'leftTimeLine'", LinearLayout.class);
    target.bottomTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'bottomTimeLine'");
    target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
    target.hotTag = Utils.findRequiredViewAsType(source, R.id.hot_tag, "field 'hotTag'", HotTag.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vLine = null;
    target.tvHotRank = null;
    target.tvGameName = null;
    target.tvDownStatus = null;
    target.gameListItem = null;
    target.ivGameImg = null;
    target.tvOneword = null;
    target.tvSize = null;
    target.gameTagView = null;
    target.btnGift = null;
    target.leftTimeLine = null;
    target.bottomTimeLine = null;
    target.llGameName = null;
    target.tvRate = null;
    target.tvGift = null;
    target.fanli = null;
    target.hotTag = null;

    // The listeners are removed before the references are dropped, because once the fields are
    // null the views can no longer be reached to detach them.
    viewTvDownStatus.setOnClickListener(null);
    viewTvDownStatus = null;
    viewGameListItem.setOnClickListener(null);
    viewGameListItem = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;

    this.target = null;
  }
}
