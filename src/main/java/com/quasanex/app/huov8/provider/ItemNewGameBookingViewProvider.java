/*
 * Shows one GameBean as a booking row with icon, name, one-line text, up to two screenshots and a
 * status line with the booking count, and a tap anywhere on the row opens the game's detail
 * screen. onCreateViewHolder inflates item_new_game_book, and the ViewHolder gets its views
 * through ButterKnife. onBindViewHolder hands each item to bindGameBean, which resets the icon,
 * the texts and both screenshot slots on each bind, so a recycled row keeps none of those from its
 * last game.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.ui.GameBookDetailActivity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class ItemNewGameBookingViewProvider extends ItemViewProvider<GameBean, ItemNewGameBookingViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_new_game_book, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGameBean(holder, item);
    }


    protected void bindGameBean(@NonNull ViewHolder holder, @NonNull final GameBean item) {
        // Taken from the row view and kept final so that the click listener can open the detail
        // screen with it.
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivGameImg, item.getIcon());
        holder.tvGameName.setText(item.getGamename());
        holder.tvGameDesc.setText(item.getOneword());
        // A recycled row may still show another game's screenshots, so both views are cleared
        // first. A null or empty image list leaves both empty.
        Glide.clear(holder.ivGameImg01);
        Glide.clear(holder.ivGameImg02);
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            // With two or more images, only the first two are shown. A single image goes to
            // ivGameImg02, and ivGameImg01 stays empty.
            if (item.getImage().size() >= 2) {
                GlideDisplay.display(holder.ivGameImg01, item.getImage().get(0));
                GlideDisplay.display(holder.ivGameImg02, item.getImage().get(1));
            } else if (item.getImage().size() >= 1) {
                GlideDisplay.display(holder.ivGameImg02, item.getImage().get(0));
            }
        }
        StringBuilder sb = new StringBuilder();
        // The status text leads the line. It is also passed on its own to getColoredText, together
        // with two color resources and the full string.
        sb.append(item.getTeststatus());
        // A count of 0 or less drops the suffix. A count of 35 gives "1月1日 首测·35人预约".
        if (item.getBookcount() > 0) {
            sb.append("·").append(item.getBookcount()).append("人预约");
        }
        holder.tvGameTime.setText(StringUtil.getColoredText(context, item.getTeststatus(), R.color.bg_blue, R.color.black1, sb.toString()));
        // The listener is replaced on each bind, so a tap always passes the game id of the game
        // currently shown to GameBookDetailActivity.start.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameBookDetailActivity.start(context, item.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_time)
        TextView tvGameTime;
        @BindView(R.id.tv_game_desc)
        TextView tvGameDesc;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.iv_game_img01)
        ImageView ivGameImg01;
        @BindView(R.id.iv_game_img02)
        ImageView ivGameImg02;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
