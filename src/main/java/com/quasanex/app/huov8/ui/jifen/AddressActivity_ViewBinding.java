/*
 * Connects an AddressActivity to its layout. The constructor stores the title and the three input
 * views into the activity's fields. It also routes taps on the back icon and on the confirm button
 * to onViewClicked(View), which tells them apart by id. unbind reverses this and may run only
 * once: a second call finds target null and throws.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {

    protected T target;
    private View viewIvTitleLeft;
    private View viewBtnBind;

    @UiThread
    public AddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.shr = Utils.findRequiredViewAsType(source, R.id.shr, "field 'shr'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        // DebouncingOnClickListener filters out taps that arrive in very quick succession, so one
        // fast double tap on confirm is not handled twice.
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

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitleName = null;
        target.shr = null;
        target.phone = null;
        target.address = null;

        // Clearing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable through them.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewBtnBind.setOnClickListener(null);
        viewBtnBind = null;

        this.target = null;
    }
}
