/*
 * Renders one game entry of a MyGameBean list as a RecyclerView row showing its icon, name and
 * sellable-account count, and sends a tap to one of two screens. The saleMode flag, fixed at
 * construction, decides both whether ivRight is shown and which activity a tap opens. The
 * multitype adapter calls onCreateViewHolder, which inflates item_deal_use_play, then
 * onBindViewHolder for each item, which hands off to bindItem; subclasses can override these two
 * protected helpers.
 */
package com.quasanex.app.huov8.provider;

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

import com.douquyouxi.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.SaleAccountActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class DealUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, DealUserPlayItemViewProvider.ViewHolder> {

    /**
     * False when the no-argument constructor is used; it is set only in a constructor and read on
     * each bind and again inside the click listener.
     */
    private boolean saleMode=false;

    public DealUserPlayItemViewProvider() {
    }

    public DealUserPlayItemViewProvider(boolean saleMode) {
        this.saleMode = saleMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean.ListBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean item){
        final Context context=holder.itemView.getContext();
        //游戏图标
        GlideDisplay.display( holder.ivIcon,item.getIcon(), R.mipmap.icon_load);
        //游戏名称
        holder.tvGameName.setText(item.getGamename());
        //正常出售数量
        holder.tvCountSaleOut.setText(String.format("%s个帐号可售",item.getCount()));
        // GONE rather than INVISIBLE takes the image out of layout, so rows outside sale mode
        // reserve no space for it.
        holder.ivRight.setVisibility(saleMode ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind because holders are recycled, and it captures
        // this row's item, so a reused holder opens the current item's screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleMode) {
                    SaleAccountActivity.start(context,item.getId(),item.getIcon(),item.getGamename());
                }else {
                    // item.getId()+"" passes the id as text here, while SaleAccountActivity.start
                    // above receives getId() unconverted.
                    AccountListActivity.start(context,"normal",item.getGamename(),item.getId()+"");
                }
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
