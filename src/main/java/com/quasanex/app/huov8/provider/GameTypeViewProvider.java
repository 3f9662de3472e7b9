/*
 * Shows a SingleGameBean as a RecyclerView row inflated from item_htop1 with its name and image,
 * and starts BigSingleGameActivity when the biggame layout is tapped. Views are found once in the
 * holder's constructor; each bind sets the name, loads game.getImg() into the icon view through
 * GlideDisplay with R.mipmap.icon_load as its third argument, and installs a new click listener.
 * The launched intent carries the game id under "ids" and its name under "name".
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.model.SingleGameBean;
import com.quasanex.app.huov8.ui.singlegame.BigSingleGameActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class GameTypeViewProvider extends ItemViewProvider<SingleGameBean, GameTypeViewProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        LinearLayout bigGameLayout;
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            // The icon id is taken from core.base.R, not the app's R; the layout must define it
            // for iconView to be non-null, which the image load in onBindViewHolder relies on.
            iconView = itemView.findViewById(core.base.R.id.icon);
            bigGameLayout = itemView.findViewById(R.id.biggame);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final SingleGameBean game) {
        holder.nameView.setText(game.getName());
        // 设置游戏图标
        GlideDisplay.display( holder.iconView,game.getImg(), R.mipmap.icon_load);

        // The listener captures the final game parameter, so it is installed again on each bind to
        // match what a recycled holder now shows.
        holder.bigGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, BigSingleGameActivity.class);
                intent.putExtra("ids", game.getId());
                intent.putExtra("name", game.getName());
                context.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_htop1, parent, false);
        return new ViewHolder(root);
    }
}
