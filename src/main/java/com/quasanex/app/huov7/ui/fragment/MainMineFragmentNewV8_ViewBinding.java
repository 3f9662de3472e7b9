/*
 * Connects a fragment's layout views to the fragment's fields and routes clicks on eight views to
 * its actionClick method. The constructor finds each view by id, casts it to the field's type and
 * stores it on the target. For each clickable view it also attaches a debouncing listener and
 * keeps the view in a private field. unbind reverses this: it clears the target's fields, removes
 * the listeners and drops the target, so it can succeed only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MainMineFragmentNewV8_ViewBinding<T extends MainMineFragmentNewV8> implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that makes a second unbind call throw.
   */
  protected T target;

  /**
   * This and the other private view fields exist only so unbind can reach the clickable views
   * again and remove their listeners.
   */
  private View viewRivHead;

  private View viewLlLogin;

  private View viewLlDownManager;

  private View viewLlMyWallet;

  private View viewLlMyGift;

  private View viewLlMyAccount;

  private View viewLlService;

  private View viewLlAbout;

  /**
   * Must run on the UI thread with a source view whose layout contains every id below, because
   * each lookup is required.
   */
  @UiThread
  public MainMineFragmentNewV8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method so the error shows what the binding needed.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'actionClick'");
    // castView checks that the found view is really a RoundedImageView before assigning it to the
    // field.
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    viewRivHead = view;
    // The debouncing listener drops rapid repeat clicks, and every click goes to the one
    // actionClick, which must tell views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'actionClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    // These views get no listener, so one call does the lookup and cast, and no private reference
    // is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBindMobile = Utils.findRequiredViewAsType(source, R.id.iv_bind_mobile, "field 'ivBindMobile'", ImageView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
    target.yajin_img = Utils.findRequiredViewAsType(source, R.id.yajin_img, "field 'yajin_img'", ImageView.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
    target.llPtb = Utils.findRequiredViewAsType(source, R.id.ll_ptb, "field 'llPtb'", LinearLayout.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    // From here on the views are bound only for clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_down_manager, "method 'actionClick'");
    viewLlDownManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'actionClick'");
    viewLlMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_gift, "method 'actionClick'");
    viewLlMyGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'actionClick'");
    viewLlMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'actionClick'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'actionClick'");
    viewLlAbout = view;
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
    // Calling unbind twice, or after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views after unbinding.
    target.rivHead = null;
    target.llLogin = null;
    target.tvName = null;
    target.ivBindMobile = null;
    target.tvBindMobile = null;
    target.yajin_img = null;
    target.yajin = null;
    target.llPtb = null;
    target.tvPtb = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    viewRivHead.setOnClickListener(null);
    viewRivHead = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewLlDownManager.setOnClickListener(null);
    viewLlDownManager = null;
    viewLlMyWallet.setOnClickListener(null);
    viewLlMyWallet = null;
    viewLlMyGift.setOnClickListener(null);
    viewLlMyGift = null;
    viewLlMyAccount.setOnClickListener(null);
    viewLlMyAccount = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;

    this.target = null;
  }
}
