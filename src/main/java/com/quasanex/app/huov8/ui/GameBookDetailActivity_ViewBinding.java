/*
 * Connects GameBookDetailActivity's @BindView fields and its actionClick handler to the views
 * under a given root. ButterKnife.bind finds this class by the activity's class name and runs the
 * constructor. The constructor assigns each field and attaches listeners on tv_book, btn_book and
 * iv_titleLeft, all of which call actionClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once. The field names and view ids here must stay
 * in step with the activity's annotations.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * 预约详情
 */

public class GameBookDetailActivity_ViewBinding<T extends GameBookDetailActivity> implements Unbinder {
    /**
     * The activity being bound; unbind nulls it and uses that to detect a second call.
     */
    protected T target;
    /**
     * The click views are kept so unbind can detach their listeners. iv_titleLeft has no field in
     * the activity, so this is its only reference.
     */
    private View viewIvTitleLeft;
    private View viewTvBook;
    private View viewBtnBook;

    @UiThread
    public GameBookDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view has a different type; the quoted text names the field in that message.
        target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        target.tvGiftExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_explain_title, "field 'tvGiftExplainTitle'", TextView.class);
        target.tvDrawTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_draw_time_title, "field 'tvDrawTimeTitle'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.rivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'rivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
        // tv_book is both a field and a click target, so it is found once, cast for the field and
        // then given its listener.
        viewTvBook = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'actionClick'");
        target.tvBook = Utils.castView(viewTvBook, R.id.tv_book, "field 'tvBook'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a quick double tap reaches actionClick once.
        viewTvBook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionClick(clickedView);
            }
        });
        target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
        target.tvBenefitExplain = Utils.findRequiredViewAsType(source, R.id.tv_benefit_explain, "field 'tvBenefitExplain'", TextView.class);
        target.tvUseMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_use_method_title, "field 'tvUseMethodTitle'", TextView.class);
        target.tvUseMethod = Utils.findRequiredViewAsType(source, R.id.tv_use_method, "field 'tvUseMethod'", TextView.class);
        target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
        target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
        target.expandableDesc = Utils.findRequiredViewAsType(source, R.id.expend_tv, "field 'expandableDesc'", ExpandableTextView.class);
        viewBtnBook = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'actionClick'");
        target.btnBook = Utils.castView(viewBtnBook, R.id.btn_book, "field 'btnBook'", Button.class);
        viewBtnBook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionClick(clickedView);
            }
        });
        // The activity declares no field for the back arrow, so only its listener is bound.
        viewIvTitleLeft = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
        viewIvTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields means the activity holds no references to these views after unbind.
        target.tvGiftTitle = null;
        target.tvGiftExplainTitle = null;
        target.tvDrawTimeTitle = null;
        target.tvTitleName = null;
        target.rivGameImg = null;
        target.tvGameName = null;
        target.tvGameTime = null;
        target.tvBook = null;
        target.recyclerGift = null;
        target.tvBenefitExplain = null;
        target.tvUseMethodTitle = null;
        target.tvUseMethod = null;
        target.tvGameDate = null;
        target.recyclerPhoto = null;
        target.expandableDesc = null;
        target.btnBook = null;

        // Each listener captures target, so it is removed to stop the views from keeping the
        // activity reachable.
        viewTvBook.setOnClickListener(null);
        viewTvBook = null;
        viewBtnBook.setOnClickListener(null);
        viewBtnBook = null;
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;

        this.target = null;
    }
}
