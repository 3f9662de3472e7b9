/*
 * Connects MainKaifuFragment's bound fields and its click handler to views found in an inflated
 * layout, and undoes that connection. The constructor looks up each required view by id, assigning
 * seven fields and hooking four clickable views to the fragment's onClick. unbind clears the
 * fields, detaches the listeners and drops the target, so it can run only once per binding.
 */
package com.quasanex.app.huov8.ui.singlegame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class MainKaifuFragment_ViewBinding<T extends MainKaifuFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its being null is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The four click views are kept only so unbind can remove their listeners.
     */
    private View gotoMsgView;

    private View gameSearchView;

    private View downManagerView;

    private View meanView;

    @UiThread
    public MainKaifuFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is missing from the
        // layout or the view has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpHot = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpHot'", SViewPager.class);
        target.iv_redPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'iv_redPoint'", RoundedImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tex = Utils.findRequiredViewAsType(source, R.id.tex, "field 'tex'", LinearLayout.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marque_view, "field 'marqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.ib_goto_msg, "method 'onClick'");
        gotoMsgView = view;
        // DebouncingOnClickListener blocks further clicks on debounced views until the main thread
        // runs a posted re-enable, so a fast double tap starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_game_search, "method 'onClick'");
        gameSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_down_manager, "method 'onClick'");
        downManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mean, "method 'onClick'");
        meanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.tabLayout = null;
        target.vpHot = null;
        target.iv_redPoint = null;
        target.llTop = null;
        target.tex = null;
        target.convenientBanner = null;
        target.marqueeView = null;

        // Removing the listeners drops their references to the fragment.
        gotoMsgView.setOnClickListener(null);
        gotoMsgView = null;
        gameSearchView.setOnClickListener(null);
        gameSearchView = null;
        downManagerView.setOnClickListener(null);
        downManagerView = null;
        meanView.setOnClickListener(null);
        meanView = null;

        this.target = null;
    }
}
