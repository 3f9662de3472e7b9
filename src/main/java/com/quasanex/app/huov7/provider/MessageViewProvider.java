/*
 * Binds a MessageListBean.Message to item_message and turns its seconds timestamp into a local
 * date-time string for the time field.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MessageListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/** A message row: title, time and text. */
public class MessageViewProvider extends ItemViewProvider<MessageListBean.Message, MessageViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageListBean.Message message) {
        holder.tvTitle.setText(message.getTitle());
        // create_time counts seconds, so it is multiplied by 1000 into the milliseconds Date
        // needs; for example, 1500000000 becomes 1500000000000. The multiply is done in long, so
        // it does not overflow for such values. A new formatter on each bind keeps
        // SimpleDateFormat, which holds mutable state, unshared. The format uses the device's time
        // zone.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getCreate_time() * 1000)));
        holder.tvContent.setText(message.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
