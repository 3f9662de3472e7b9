/*
 * Wires the views of AboutActivity's layout into its fields and forwards clicks on three of them
 * to its onClick. The constructor looks up each id in the source view, keeps the three clickable
 * views, and attaches a debouncing listener to each. unbind reverses this: it clears the target's
 * fields, then the listeners, and a second call throws because target is null by then.
 */
package com.quasanex.app.huov7.ui;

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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listeners; the target's own fields are cleared
     * separately.
     */
    private View titleLeftView;
    private View agreementView;
    private View privacyView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string goes into the exception message if the id is missing from the
        // layout or the view has the wrong type.
        View titleLeft = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(titleLeft, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = titleLeft;
        // Ignores a repeat click until the next main-thread frame, so a quick double tap does not
        // open two screens.
        titleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'tvVersion'", TextView.class);
        View agreement = Utils.findRequiredView(source, R.id.lay_agreement, "field 'agreementLay' and method 'onClick'");
        target.agreementLay = Utils.castView(agreement, R.id.lay_agreement, "field 'agreementLay'", LinearLayout.class);
        agreementView = agreement;
        agreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View privacy = Utils.findRequiredView(source, R.id.lay_privacy, "field 'privacyLay' and method 'onClick'");
        target.privacyLay = Utils.castView(privacy, R.id.lay_privacy, "field 'privacyLay'", LinearLayout.class);
        privacyView = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the last step of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvVersion = null;
        target.agreementLay = null;
        target.privacyLay = null;

        // Each anonymous listener captures target, so leaving it on the view would keep the
        // activity reachable after unbinding.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;

        this.target = null;
    }
}
