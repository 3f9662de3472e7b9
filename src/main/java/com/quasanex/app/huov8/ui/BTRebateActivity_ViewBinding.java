/*
 * Connects BTRebateActivity's fields and click handling to the views of its layout. The
 * constructor looks up each required view in source by id and stores it in the target's
 * package-visible fields. It gives the three clickable views (title-right text, back icon, submit
 * button) a DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this:
 * it clears the fields, removes the listeners and drops target, so a second call throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class BTRebateActivity_ViewBinding<T extends BTRebateActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still detach the listener after that field
     * is nulled.
     */
    private View viewTvTitleRight;

    private View viewIvTitleLeft;

    private View viewBtnBind;

    @UiThread
    public BTRebateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        View view;
        // tv_titleRight is both a field and a click source, so it is found once as a View, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        viewTvTitleRight = view;
        // The debouncing wrapper filters clicks that follow one another too quickly before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.ids = Utils.findRequiredViewAsType(source, R.id.ids, "field 'ids'", EditText.class);
        // The layout id username fills the field game_name; renaming either side means changing
        // this line to match.
        target.game_name = Utils.findRequiredViewAsType(source, R.id.username, "field 'game_name'", EditText.class);
        target.serverName = Utils.findRequiredViewAsType(source, R.id.serverName, "field 'serverName'", EditText.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        // The back icon has no field, only a listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
        viewBtnBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ids = null;
        target.game_name = null;
        target.serverName = null;
        target.nickName = null;
        target.money = null;

        // Removing the listeners stops the views from keeping the activity reachable through these
        // anonymous classes.
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewBtnBind.setOnClickListener(null);
        viewBtnBind = null;

        this.target = null;
    }
}
