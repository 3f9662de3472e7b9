/*
 * Binds TrusteesshipAccountListActivity's refresh layout, list and title views from a source view,
 * and forwards clicks on the left title icon to the activity's actionClick(). The constructor
 * fills the target's fields, and unbind() clears them and the listener.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

public class TrusteesshipAccountListActivity_ViewBinding<T extends TrusteesshipAccountListActivity> implements Unbinder {
	protected T target;

	private View titleLeftView;

	@UiThread
	public TrusteesshipAccountListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
		// The description string is what the lookup reports if this id is missing from the layout.
		// The view is kept in a field only so unbind() can detach its listener.
		titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
		titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.actionClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Because target is nulled at the end, a repeated unbind() fails here instead of touching
		// views that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.swrefresh = null;
		target.recyclerView = null;
		target.tvTitleName = null;

		titleLeftView.setOnClickListener(null);
		titleLeftView = null;

		this.target = null;
	}
}
