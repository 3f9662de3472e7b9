/*
 * Connects TsDetailActivity's fields to views found in the source view. It routes clicks on the
 * more link, buy button, left title icon and game-detail row to the single actionClick(View),
 * which tells them apart by id. Views that are both fields and click targets are looked up once,
 * cast for the field and kept privately so unbind() can remove their listeners. unbind() nulls
 * every field set here and throws if called again.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class TsDetailActivity_ViewBinding<T extends TsDetailActivity> implements Unbinder {
	/**
	 * Held until unbind(); when it is null, the binding has been cleared.
	 */
	protected T target;

	private View moreView;

	private View buyView;

	private View gameDetailView;

	private View titleLeftView;

	/**
	 * Each required lookup fails with its description string when the layout lacks the id. The
	 * layout must therefore contain every id listed here, including the two taken from
	 * core.base.R.
	 */
	@UiThread
	public TsDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
		target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
		target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
		target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
		target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
		target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
		target.tvLaunchTime = Utils.findRequiredViewAsType(source, R.id.tv_launch_time, "field 'tvLaunchTime'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		moreView = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'actionClick'");
		// castView reuses the view found above instead of searching again, so the field and the
		// listener share one instance.
		target.tvMore = Utils.castView(moreView, R.id.tv_more, "field 'tvMore'", TextView.class);
		// Debouncing listeners collapse rapid repeat taps before they reach actionClick.
		moreView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		buyView = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'actionClick'");
		target.btnBuy = Utils.castView(buyView, R.id.btn_buy, "field 'btnBuy'", Button.class);
		buyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
		target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, core.base.R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.time = Utils.findRequiredViewAsType(source, core.base.R.id.time, "field 'time'", TextView.class);
		target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
		// The left title icon and the game-detail row have no field in the activity; they are kept
		// here only so unbind() can detach them.
		titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
		titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick(v);
			}
		});
		gameDetailView = Utils.findRequiredView(source, R.id.ll_game_detail, "method 'actionClick'");
		gameDetailView.setOnClickListener(new DebouncingOnClickListener() {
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
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivIcon = null;
		target.tvGameName = null;
		target.tvAccountId = null;
		target.tvGameArea = null;
		target.tvSalePrice = null;
		target.tvTotalPay = null;
		target.tvLaunchTime = null;
		target.tvTitle = null;
		target.tvDesc = null;
		target.tvUserName = null;
		target.tvMore = null;
		target.btnBuy = null;
		target.rvPhoto = null;
		target.rvGame = null;
		target.scrollView = null;
		target.time = null;
		target.tvTitleName = null;

		// Listeners are removed before the view references are dropped, so the views stop holding
		// anonymous listeners that refer to target.
		moreView.setOnClickListener(null);
		moreView = null;
		buyView.setOnClickListener(null);
		buyView = null;
		titleLeftView.setOnClickListener(null);
		titleLeftView = null;
		gameDetailView.setOnClickListener(null);
		gameDetailView = null;

		this.target = null;
	}
}
