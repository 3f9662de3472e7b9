/*
 * Shows one purchase record as a row of seven labelled text lines: order id, game name, nickname,
 * server name, pay time, total price and pay way. onCreateViewHolder inflates item_mine_buy, and
 * onBindViewHolder hands each record to bindOrder, which rewrites all seven labels on every bind.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov8.model.ShopListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class MineBuyItemProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean,MineBuyItemProvider.ViewHolder>  {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_mine_buy, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean item) {
        bindOrder(holder,item);
    }


    protected void bindOrder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean item) {
        // Each label is a fixed prefix plus the value. A null String value prints as the text null
        // through concatenation.
        holder.tvOrderId.setText("订单号：" +item.getOrder_id());
        holder.tvGameName.setText("游戏：" +item.getGamename()) ;
        holder.tvGameAccount.setText("小号：" +item.getNickname()) ;
        holder.tvGameArea.setText("区服：" +item.getServername()) ;
        // A new formatter is built on each bind. Its pattern runs from four-digit year down to
        // minutes, in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String payTime = "";
        // A time of 0 or less leaves only the prefix. A positive value goes straight into Date,
        // which reads it as milliseconds since the epoch.
        if (item.getCreate_time() > 0) {
            payTime =dateFormat.format(new Date(item.getCreate_time()));
        }
        holder.tvGamePayTime.setText("支付时间：" + payTime) ;
        // The price is appended as returned, followed by 元.
        holder.tvPayMoney.setText("支付金额：" + item.getTotal_price()+"元") ;
        holder.tvPayWay.setText("支付方式："+item.getPayway()) ;
    }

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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
