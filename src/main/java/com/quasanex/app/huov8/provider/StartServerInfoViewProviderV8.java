/*
 * Shows one server opening as a label holding the server name and its start time, styled by
 * status. bindServerInfo builds the text from the name and a millisecond timestamp. It then
 * chooses the background and text colour from the status string. The holder has one text view,
 * which ButterKnife finds.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.util.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfoViewProviderV8 extends ItemViewProvider<StartServerInfo, StartServerInfoViewProviderV8.ViewHolder> {

    @Override
    protected @NonNull StartServerInfoViewProviderV8.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected StartServerInfoViewProviderV8.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_start_server_info_v8, parent, false);
        return new StartServerInfoViewProviderV8.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull StartServerInfoViewProviderV8.ViewHolder holder, @NonNull StartServerInfo item) {
        bindServerInfo(holder, item);
    }

    protected void bindServerInfo(@NonNull StartServerInfoViewProviderV8.ViewHolder holder, @NonNull StartServerInfo info) {
        Context context = holder.itemView.getContext();

        // A new formatter is made on each bind, using the default locale and time zone.
        // SimpleDateFormat is not thread-safe, so no instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd HH:mm" );

        TextView tvTime = holder.tvTime;
        // A name of six or more characters puts the time on a second line, and a shorter one keeps
        // the time after one space. "S1" gives "S1 " followed by the time, and "Server01" gives
        // "Server01\n" followed by the time. starttime must be a decimal count of milliseconds.
        // Empty or non-numeric text throws NumberFormatException during the bind.
        tvTime.setText(info.getSername() + (info.getSername().length()>=6?"\n":" ") + sdf.format(new Date(Long.parseLong(info.getStarttime()))));
        // Only the exact string "1" selects the grey style. Any other status, including null,
        // selects the blue style, since "1".equals(null) is false.
        if ("1".equals(info.getStatus())){
            // 34 is converted from dp to pixels for the current screen density before it is passed
            // to the helper.
            tvTime.setBackgroundDrawable(ImageUtil.createRoundBackground(context, SizeUtil.dp2px(context, 34), "#F5F5F5"));
            tvTime.setTextColor(Color.parseColor("#666666"));
        } else {
            // In this branch the background colour comes from a resource id, not a hex string.
            tvTime.setBackgroundDrawable(ImageUtil.createRoundBackgroundFromRes(context, SizeUtil.dp2px(context, 34), R.color.bg_blue));
            tvTime.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
