/*
 * Renders the rating summary at the top of a game's comment list from a CommentTop: the average
 * score as text and as whole stars, and a bar plus a percentage for each star level. It also lets
 * the user pick a rating on a second star view; a pick opens CommentActivity for the game id given
 * at construction, but only while the shared static GameDetailDownView.isGameInstalled flag is
 * set, and otherwise T.show is called with a message.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.ui.CommentActivity;
import com.game.sdk.log.T;

import me.drakeet.multitype.ItemViewProvider;

public class CommentStarTopViewProvider extends ItemViewProvider<CommentTop, CommentStarTopViewProvider.ViewHolder> {
    /**
     * Passed unchanged to CommentActivity along with the chosen rate; nothing else in this
     * provider reads it.
     */
    private String gameId;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentTop item) {
        bindTop(holder, item);
    }


    public CommentStarTopViewProvider(String gameId) {
        this.gameId = gameId;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_comment_star_top,
                parent, false);
        return new ViewHolder(view);
    }

    protected void bindTop(@NonNull ViewHolder holder, @NonNull CommentTop top) {
        final Context context = holder.itemView.getContext();

        // The listener is set anew on each bind, and it reads isGameInstalled when the rate
        // changes, not when the row is bound.
        holder.touchStarRating.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChange(int rate) {
                if (GameDetailDownView.isGameInstalled) {
                    CommentActivity.start(context, rate, gameId);
                } else {
                    T.show(context, "安装游戏后才可以评论");
                }

            }
        });

        // The stars get the rounded average while the text keeps the raw value: a total_score of
        // 4.6 shows five stars beside 4.6.
        holder.starRating.setRate(Math.round(top.getTotal_score()));
        holder.tvScore.setText(top.getTotal_score() + "");
        // Each star share is scaled by 100 and rounded, and the same integer drives both the bar
        // and its label: a share of 0.256 becomes 26 and 26%. The five levels are rounded
        // independently, so the labels need not add up to 100.
        holder.bar1.setProgress(Math.round(top.getStar1() * 100));
        holder.tvProgress1.setText("" + Math.round(top.getStar1() * 100) + "%");
        holder.bar2.setProgress(Math.round(top.getStar2() * 100));
        holder.tvProgress2.setText("" + Math.round(top.getStar2() * 100) + "%");
        holder.bar3.setProgress(Math.round(top.getStar3() * 100));
        holder.tvProgress3.setText("" + Math.round(top.getStar3() * 100) + "%");
        holder.bar4.setProgress(Math.round(top.getStar4() * 100));
        holder.tvProgress4.setText("" + Math.round(top.getStar4() * 100) + "%");
        holder.bar5.setProgress(Math.round(top.getStar5() * 100));
        holder.tvProgress5.setText("" + Math.round(top.getStar5() * 100) + "%");

    }
    /**
     * Built through ButterKnife.bind, which fills the annotated fields; they stay package-visible
     * because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.star_rating)
        StarRatingView starRating;
        @BindView(R.id.bar5)
        ProgressBar bar5;
        @BindView(R.id.tv_progress5)
        TextView tvProgress5;
        @BindView(R.id.bar4)
        ProgressBar bar4;
        @BindView(R.id.tv_progress4)
        TextView tvProgress4;
        @BindView(R.id.bar3)
        ProgressBar bar3;
        @BindView(R.id.tv_progress3)
        TextView tvProgress3;
        @BindView(R.id.bar2)
        ProgressBar bar2;
        @BindView(R.id.tv_progress2)
        TextView tvProgress2;
        @BindView(R.id.bar1)
        ProgressBar bar1;
        @BindView(R.id.tv_progress1)
        TextView tvProgress1;
        @BindView(R.id.touch_star_rating)
        StarRatingView touchStarRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
