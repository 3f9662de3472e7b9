/*
 * Binds a StartServerGameBean to item_start_server_game and opens GameDetailV8Activity with its
 * gameid on tap. The only derived value is the start time, parsed from a milliseconds string.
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A schedule row: the game's icon, name and types, the server (or test) name and its start time.
 * A tap opens the game's detail.
 */
public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_start_server_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StartServerGameBean item) {
        GlideDisplay.display(holder.ivIcon, item.getIcon(), R.mipmap.icon_load);
        holder.tvName.setText(item.getGamename());
        holder.tvType.setText(item.getType());
        holder.tvServer.setText(item.getSername());
        // starttime is a string of milliseconds, such as "1500000000000", so it is parsed to a
        // long. It is shown without the year, in the device's time zone and default locale. A null
        // or non-numeric starttime makes Long.parseLong throw NumberFormatException during bind.
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(item.getStarttime()))));
        // The listener is reset on each bind and captures this item, so a recycled row opens the
        // game it currently shows.
        holder.itemView.setOnClickListener(v -> GameDetailV8Activity.start(v.getContext(), item.getGameid()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvType;
        final TextView tvServer;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvServer = itemView.findViewById(R.id.tv_server);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
