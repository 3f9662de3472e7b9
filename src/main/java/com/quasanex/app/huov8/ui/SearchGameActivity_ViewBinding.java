/*
 * Connects SearchGameActivity to its layout. The constructor finds each view by id, casts it to
 * its field's type and stores it in the activity, and sends clicks on the clear-history, search
 * and back views to actionClick. unbind undoes this: it nulls the activity's view fields and
 * removes the three click listeners, and it can run only once per binding.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.douquyouxi.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchGameActivity_ViewBinding<T extends SearchGameActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the binding has already been released.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewTvClearHistory;

  private View viewFlSearch;

  private View viewIvBack;

  @UiThread
  public SearchGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the view is missing or of a different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etSearch'", EditText.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagGroup.class);
    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagGroup.class);
    target.tagGroupHistory = Utils.findRequiredViewAsType(source, R.id.tag_group_history, "field 'tagGroupHistory'", TagGroup.class);
    // tv_clear_history is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'actionClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    viewTvClearHistory = view;
    // A DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
    // double tap calls actionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.scvSearchGame = Utils.findRequiredViewAsType(source, R.id.scv_search_game, "field 'scvSearchGame'", ScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // fl_search and iv_back are click targets only and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'actionClick'");
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tagType = null;
    target.tag_hot = null;
    target.tagGroupHistory = null;
    target.tvClearHistory = null;
    target.scvSearchGame = null;
    target.recyclerview = null;
    target.swrefresh = null;

    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
