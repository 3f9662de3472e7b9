/*
 * Shows a SingleGameBean as a RecyclerView row inflated from item_htop1, setting the game name
 * text, and starts BigSingleGameActivity with the game id under the "ids" extra when the biggame
 * layout is tapped. The holder finds its three views once in its constructor with findViewById, so
 * each bind only writes to cached references and installs a fresh click listener.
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

import me.drakeet.multitype.ItemViewProvider;

public class GameImgViewProvider extends ItemViewProvider<SingleGameBean, GameImgViewProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        LinearLayout bigGameLayout;
        TextView nameView;

        ViewHolder( View itemView) {
            super(itemView);
            // The icon id comes from core.base.R rather than the app's R, so the layout must hold
            // a view with that id; if none matches, iconView is null.
            iconView = itemView.findViewById(core.base.R.id.icon);
            bigGameLayout = itemView.findViewById(R.id.biggame);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final SingleGameBean game) {
        holder.nameView.setText(game.getName());

        // The click is attached to bigGameLayout, not itemView, so taps outside that layout do
        // nothing; the listener captures the current game and is replaced on each bind.
        holder.bigGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, BigSingleGameActivity.class);
                intent.putExtra("ids", game.getId());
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
