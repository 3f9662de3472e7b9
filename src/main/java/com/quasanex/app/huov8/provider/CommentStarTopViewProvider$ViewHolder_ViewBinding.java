/*
 * Fills the thirteen view fields of CommentStarTopViewProvider.ViewHolder from the inflated rating
 * header and nulls them again on unbind; ButterKnife.bind in the holder's constructor creates it.
 * The fields are a bar and a percentage text for each star level from five down to one, plus the
 * score text and two rating views.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.douquyouxi.R;
import com.quasanex.app.huov7.view.widget.StarRatingView;

public class CommentStarTopViewProvider$ViewHolder_ViewBinding<T extends CommentStarTopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentStarTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout missing any of these ids fails when the holder is created.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", StarRatingView.class);
    target.bar5 = Utils.findRequiredViewAsType(source, R.id.bar5, "field 'bar5'", ProgressBar.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tv_progress5, "field 'tvProgress5'", TextView.class);
    target.bar4 = Utils.findRequiredViewAsType(source, R.id.bar4, "field 'bar4'", ProgressBar.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tv_progress4, "field 'tvProgress4'", TextView.class);
    target.bar3 = Utils.findRequiredViewAsType(source, R.id.bar3, "field 'bar3'", ProgressBar.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tvProgress3'", TextView.class);
    target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", ProgressBar.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", ProgressBar.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tvProgress1'", TextView.class);
    // touchStarRating is a second StarRatingView, separate from starRating; the provider attaches
    // its rate listener to this one only.
    target.touchStarRating = Utils.findRequiredViewAsType(source, R.id.touch_star_rating, "field 'touchStarRating'", StarRatingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScore = null;
    target.starRating = null;
    target.bar5 = null;
    target.tvProgress5 = null;
    target.bar4 = null;
    target.tvProgress4 = null;
    target.bar3 = null;
    target.tvProgress3 = null;
    target.bar2 = null;
    target.tvProgress2 = null;
    target.bar1 = null;
    target.tvProgress1 = null;
    target.touchStarRating = null;

    this.target = null;
  }
}
