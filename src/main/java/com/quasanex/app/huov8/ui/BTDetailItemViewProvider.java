/*
 * Draws one row of a list of BTDetailBean entries: the creation date, game name, server, nickname
 * and a status label. The holder's views are filled by ButterKnife through the generated binding.
 * getDateToString turns the stored seconds value into yyyy.MM.dd text.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class BTDetailItemViewProvider extends ItemViewProvider<BTDetailBean.DataBean.ListBean, BTDetailItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.activity_rebate_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BTDetailBean.DataBean.ListBean listBean) {
        // create_time is turned into a string and parsed back as an int by getDateToString.
        holder.time.setText(getDateToString(listBean.getCreate_time()+""));
        holder.gamename.setText(listBean.getGame_name());
        holder.severName.setText(listBean.getServer());
        holder.nickName.setText(listBean.getNick_name());
        // Status 0 shows "申请中" and 1 shows "已返利". Every other value, negative ones included, shows
        // "已拒绝".
        if (listBean.getStatus()==0){
            holder.status.setText("申请中");
        }else if(listBean.getStatus()==1){
            holder.status.setText("已返利");
        }else{
            holder.status.setText("已拒绝");
        }
    }



    /***
     *  返回格式 yyyy.MM.dd
     */
    public String getDateToString(String timestamp) {
        // Multiplying by 1000L makes the product a long, so large second values do not overflow
        // int. For example, 86400 becomes 86,400,000 ms, one day after the epoch, formatted in the
        // default time zone. A non-numeric string throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

        int seconds = Integer.parseInt(timestamp);
        return format.format(new Date(seconds * 1000L));
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.gamename)
        TextView gamename;
        @BindView(R.id.severName)
        TextView severName;
        /**
         * Only this field uses core.base.R, which the generated binding mirrors.
         */
        @BindView(core.base.R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
