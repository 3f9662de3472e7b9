/*
 * Renders one game row in a list from a bound item's icon, name and account count, and opens one
 * of two activities when the row is tapped. The showRightImg flag is fixed at construction and
 * decides both whether the right arrow shows and which activity a tap launches. The nested
 * ViewHolder gets its views through ButterKnife when it is created.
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

import com.douquyouxi.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class TsUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean,
        TsUserPlayItemViewProvider.ViewHolder> {

    public TsUserPlayItemViewProvider() {
    }

    public TsUserPlayItemViewProvider(boolean isShowRightImg){
        this.showRightImg = isShowRightImg;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false, so the view is inflated with the parent's layout params but is
        // not added to the parent here.
        View view = inflater.inflate(R.layout.item_deal_use_play,root,false);
        return new ViewHolder(view);
    }

    /**
     * Stays false unless the one-argument constructor passes true; it is read on every bind and
     * again on every click.
     */
    private boolean showRightImg = false;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean usePlay) {
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivIcon,usePlay.getIcon(), R.mipmap.icon_load);

        holder.tvGameName.setText(usePlay.getGamename());
        // The count is inserted with %s, so whatever getCount returns is shown in its string form;
        // a count of 3 reads "3个帐号可托管".
        holder.tvCountSaleOut.setText(String.format("%s个帐号可托管",usePlay.getCount()));
        //是否需要显示右侧箭头
        holder.ivRight.setVisibility(showRightImg?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the arrow shown, a tap opens SaleTsAccountActivity with the id, icon and
                // name. Otherwise AccountListActivity gets the fixed mode "normal", the name and
                // the id as a string.
                if(showRightImg){
                    SaleTsAccountActivity.start(context, usePlay.getId(),
                            usePlay.getIcon(), usePlay.getGamename());
                }else{
                    AccountListActivity.start(context, "normal",
                            usePlay.getGamename(), String.valueOf(usePlay.getId()));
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
  }

}
