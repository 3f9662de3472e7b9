/*
 * Renders one MyOrderBean.DataBean.ListBean as a list row. onCreateViewHolder inflates
 * item_myorder and binds its views. onBindViewHolder loads the first image with Glide and fills
 * the title, description, game, price and duration. It then sets a row click that opens
 * TsDetailActivity for that item's id.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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
import com.quasanex.app.huov8.model.MyOrderBean;

import me.drakeet.multitype.ItemViewProvider;

public class MyorderItemViewProvider extends ItemViewProvider<MyOrderBean.DataBean.ListBean, MyorderItemViewProvider.ViewHolder> {


    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_myorder, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyOrderBean.DataBean.ListBean item) {

        // Taken from the row view and declared final so the click listener below can use it.
        final Context context = holder.itemView.getContext();
        // Only the first image is shown; a null or empty image list loads the placeholder drawable
        // itself.
        if (item.getImage() != null && item.getImage().size() > 0) {
            Glide.with(context).load(item.getImage().get(0)).placeholder(R.mipmap.icon_load).into(holder.ivIcon);
        } else {
            Glide.with(context).load( R.mipmap.icon_load).into(holder.ivIcon);
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText(item.getDescription());
        holder.tvGameName.setText(item.getGamename());
        // reward_type is an int here; 0 picks one currency suffix and any other value picks the
        // other.
        if(item.getReward_type() == 0){
            holder.tvTotalPrice.setText("¥" + item.getTotal_price() + "逗币");
        }else {
            holder.tvTotalPrice.setText("¥" + item.getTotal_price() + "金币");
        }
        holder.time.setText("托管时间："+item.getSpan()+"天");
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TsDetailActivity.start(context,item.getId());
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.time1)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
