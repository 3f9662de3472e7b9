/*
 * Binds a GameBean to item_game_list and opens GameDetailV8Activity with its gameid on tap. The
 * one flag, fixed at construction, decides whether the rank badge shows.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row: icon, name, types and size, one-line intro. With showRank (the ranking lists, whose
 * page 1 starts with a header row) the row's position is shown as its rank.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    private final boolean showRank;

    /**
     * The default constructor hides the rank, for plain game lists.
     */
    public GameItemViewProvider() {
        this(false);
    }

    public GameItemViewProvider(boolean showRank) {
        this.showRank = showRank;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        // The rank is the adapter position, so it matches the game's place only when exactly one
        // row comes before the first game. With a header at 0, the third game sits at 3 and shows
        // "3". The text is set even while the badge is hidden.
        holder.tvRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        holder.tvRank.setText(String.valueOf(holder.getAdapterPosition()));
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvName.setText(game.getGamename());
        // Type and size share one line with two spaces between them; for example, "RPG" and "50M"
        // give "RPG  50M".
        holder.tvSize.setText(game.getType() + "  " + game.getSize());
        holder.tvOneword.setText(game.getOneword());
        // The listener is set on each bind and captures this game, so a recycled row opens the
        // game it now shows.
        holder.itemView.setOnClickListener(v -> GameDetailV8Activity.start(v.getContext(), game.getGameid()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRank;
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvSize;
        final TextView tvOneword;

        ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_hot_rank);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvOneword = itemView.findViewById(R.id.tv_oneword);
        }
    }
}
