/*
 * Renders one row of the orders list for a MyTsBean.DataBean.ListBean. onCreateViewHolder inflates
 * R.layout.myts and binds its views, and onBindViewHolder fills them with labelled text. The
 * create time, reward type and status arrive as strings and are parsed with Integer.parseInt. A
 * null or non-numeric value therefore throws NumberFormatException during binding.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

public class MyTsItemProvider extends ItemViewProvider<MyTsBean.DataBean.ListBean, MyTsItemProvider.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.myts, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyTsBean.DataBean.ListBean item) {
        holder.tvOrderId.setText("订单号：" + item.getOrder_id());
        holder.tvGameName.setText("游戏：" + item.getGame_name());
        holder.tvGameAccount.setText("小号：" + item.getGame_nickname());
        holder.tvGameArea.setText("区服：" + item.getServer());
        holder.title.setText("托管标题：" + item.getTitle());
        // Built anew on every bind and formats in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date  ="";
        // create_time is in seconds, and zero or a negative value leaves the date blank.
        // Multiplying by 1000L promotes the product to long, so 1,500,000,000 seconds becomes
        // 1,500,000,000,000 ms without overflowing int.
        if (Integer.parseInt(item.getCreate_time()) > 0) {
            date = format.format(new Date(Integer.parseInt(item.getCreate_time())*1000L));        }
        holder.tvGamePayTime.setText("支付时间：" + date);
        holder.ts_time.setText("托管时间：" + item.getSpan()+"天");
        holder.tvPayMoney.setText("赏金金额：" + item.getTotal_price() + "元");
        // Reward type 0 shows one currency label; any other value shows the other.
        if(Integer.parseInt(item.getReward_type()) == 0){
            holder.tvPayWay.setText("赏金方式：" + "逗币");
        }else {
            holder.tvPayWay.setText("赏金方式：" + "金币");
        }
        // Status 1, 2 and 3 map to pending, in progress and completed. Every other value,
        // including 0, shows the refused label.
        int status = Integer.parseInt(item.getStatus());
        if(status==1){
             holder.tv_status.setText("托管状态:待确认");
        }else if(status==2){
            holder.tv_status.setText("托管状态:进行中");
        }else if(status==3){
            holder.tv_status.setText("托管状态:已完成");
        }else {
            holder.tv_status.setText("托管状态:已拒绝");
        }
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_account)
        TextView tvGameAccount;
        @BindView(R.id.tv_game_area)
        TextView tvGameArea;
        @BindView(R.id.tv_game_pay_time)
        TextView tvGamePayTime;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.ts_time)
        TextView ts_time;
        @BindView(core.base.R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
