/*
 * Renders a trusteeship listing as a row that can be cancelled, showing its first image, title,
 * description, game name, a price labelled by reward type, and the hosting span in days. A row tap
 * opens TsDetailActivity for the listing's id. A tap on cancel only hands that id to the
 * CancelListen given to the constructor, which is left to handle any request or confirmation. The
 * status label is shown only for status 1.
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
import com.quasanex.app.huov8.model.ShopListBean;

import me.drakeet.multitype.ItemViewProvider;

public class DealNewSaleTsItemViewProvider1 extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewSaleTsItemViewProvider1.ViewHolder> {

    /**
     * Must be non-null before any cancel tap, since the click handler calls it without a check.
     */
    CancelListen   cancelListen;

    public DealNewSaleTsItemViewProvider1( CancelListen cancelListen) {
        this.cancelListen=cancelListen;
    }


    @NonNull
    @Override
    protected DealNewSaleTsItemViewProvider1.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses item_sale_ts1, which must contain every id the holder binds, including cancel,
        // status and time1.
        View root = inflater.inflate(R.layout.item_sale_ts1, parent, false);
        return new DealNewSaleTsItemViewProvider1.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DealNewSaleTsItemViewProvider1.ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean newSale) {
        final Context context = holder.itemView.getContext();
        // A null or empty image list loads the placeholder, so a recycled row drops its old
        // picture.
        if (newSale.getImage() != null&&newSale.getImage().size()>0) {
            Glide.with(context)
                    .load(newSale.getImage().get(0))
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        }

        holder.tvTitle.setText(newSale.getTitle());
        holder.tvDescription.setText(newSale.getDescription());
        holder.tvGameName.setText(newSale.getGamename());
        // Reward type 0 gets the 逗币 label; every other value gets 金币.
        if(newSale.getReward_type()==0){
            holder.tvTotalPrice.setText("¥" + newSale.getTotal_price()+"逗币");

        }else {
            holder.tvTotalPrice.setText("¥" + newSale.getTotal_price()+"金币");

        }
        holder.time.setText("托管时间："+newSale.getSpan()+"天");
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               TsDetailActivity.start(context,newSale.getId());
           }
       });
       holder.cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               cancelListen.cancel(newSale.getId());
           }
       });
       // Visibility is reset both ways on each bind, so a reused holder does not keep the label
       // from an earlier status 1 row.
       if (newSale.getStatus()==1){
           holder.status.setVisibility(View.VISIBLE);

       } else {
           holder.status.setVisibility(View.GONE);
       }

    }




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
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.time1)
        TextView time;
        @BindView(R.id.status)
        TextView status;

        public ViewHolder(View itemView) {
           super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of this provider; it receives only the listing id of the tapped
     * row.
     */
    interface    CancelListen{
        void    cancel(int id);
    }
}
