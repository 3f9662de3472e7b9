/*
 * Draws one game row: the icon through Glide, the name, a second text line, and a booked or
 * not-booked label. A click on the row opens GameDetailV8Activity. The context for that launch is
 * the one passed to the constructor, which XinYouYuYueViewProvider supplies from the holder's
 * view.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameBean;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

/**
 * 游戏列表中的单个游戏
 */

public class YuYueViewProvider2 extends ItemViewProvider<GameBean, YuYueViewProvider2.ViewHolder> {
    /**
     * Used only by the click listener to start the detail screen, and set once in the constructor.
     */
    private Context context;
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean gameBean) {
        bindGame(holder, gameBean);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }
    public YuYueViewProvider2(Context context){
        this.context=context;
    }
    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_main_new_game_book, parent, false);
        return new ViewHolder(itemView);
    }


    protected void bindGame(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        // Loads the icon URL into the rounded image view, with R.mipmap.icon_load as the
        // placeholder resource.
        GlideDisplay.display(holder.ivGameImg,game.getIcon(), R.mipmap.icon_load);

        holder.tvGameName.setText(game.getGamename());
        // The tv_game_date view is filled from getSize().
        holder.tvGameDate.setText(game.getSize());
        // Only a can_book value of 1 shows "已预约"; every other value, 0 included, shows "未预约".
        holder.tvBook.setText(game.getCan_book()==1?"已预约":"未预约");
        // A new listener is set on each bind. It captures this row's game, so a recycled row opens
        // the game it currently shows.
        holder.llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The game id and period_star are passed as strings, and can_book is passed
                // unchanged.
                GameDetailV8Activity.startWithStatus(context, game.getGameid()+"",game.getCan_book(),String.valueOf(game.getPeriod_star()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_date)
        TextView tvGameDate;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.ll_item)
        LinearLayout llItem;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
