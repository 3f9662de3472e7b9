/*
 * Renders one trusteeship listing (ShopListBean.DataBean.ListBean) as a list row: its first image,
 * title, description, game name, a price whose currency label depends on reward type, the hosting
 * span in days, and a status label. Three constructor flags shape the row. isSale shows flEdit,
 * type 1 shows llEdit for status 2 or 5, and isSelf sends row taps to EventBus as a
 * GoodsDetailEvent instead of opening TsDetailActivity. Tapping llEdit reads the account back from
 * "deal/account/read". On code "200" it opens ChoiceSaleAccountActivity in edit mode, filled with
 * the returned fields.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleTsItemViewProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewSaleTsItemViewProvider.ViewHolder> {

    /**
     * Controls flEdit only, independent of type and of the status-driven llEdit.
     */
    private boolean isSale = false;
    /**
     * Only the value 1 lets llEdit appear; constructors that do not set it leave it at 0.
     */
    private int type;
    private boolean isSelf = false;
    /**
     * Leaves type at 0 and isSelf false, so llEdit stays hidden and row taps open
     * TsDetailActivity.
     */
    public DealNewSaleTsItemViewProvider(boolean isSale) {
        this.isSale = isSale;
    }

    public DealNewSaleTsItemViewProvider(boolean isSale, int type) {
        this.isSale = isSale;
        this.type = type;

    }
    /**
     * Leaves type at 0, so llEdit is always hidden for this provider.
     */
    public DealNewSaleTsItemViewProvider(boolean isSale, boolean isSelf) {
        this.isSale = isSale;
        this.isSelf = isSelf;

    }

    @NonNull
    @Override
    protected DealNewSaleTsItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sale_ts, parent, false);
        return new DealNewSaleTsItemViewProvider.ViewHolder(root);
    }

    /**
     * Every visibility, text and listener is set on each call because RecyclerView reuses holders;
     * a branch that skipped one would show the previous row's state.
     */
    @Override
    protected void onBindViewHolder(@NonNull DealNewSaleTsItemViewProvider.ViewHolder holder, @NonNull
            final ShopListBean.DataBean.ListBean newSale) {
        final Context context = holder.itemView.getContext();
        // Only the first image is shown. A null or empty list still loads the placeholder, so a
        // recycled view does not keep an older image.
        if (newSale.getImage() != null && newSale.getImage().size() > 0) {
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
        // Reward type 0 gets the 逗币 label; any other value, not just 1, gets 金币.
        if (newSale.getReward_type() == 0) {
            holder.tvTotalPrice.setText("¥" + newSale.getTotal_price() + "逗币");

        } else {
            holder.tvTotalPrice.setText("¥" + newSale.getTotal_price() + "金币");

        }
        holder.time.setText("托管时间：" + newSale.getSpan() + "天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelf){
                    EventBus.getDefault().post(new GoodsDetailEvent(newSale.getId()));
                }else {
                    TsDetailActivity.start(context, newSale.getId());
                }
            }
        });

        // For example, type 1 with status 5 shows llEdit, type 1 with status 3 hides it, and type
        // 0 hides it whatever the status.
        if (type == 1) {
            int status = newSale.getStatus();
            if (status == 2 || status == 5) {
                holder.llEdit.setVisibility(View.VISIBLE);
            } else {
                holder.llEdit.setVisibility(View.GONE);
            }
        }else {
            holder.llEdit.setVisibility(View.GONE);
        }
        holder.flEdit.setVisibility(isSale ? View.VISIBLE : View.GONE);
        // The listener is attached even while llEdit is hidden; a GONE view receives no taps, so
        // it only fires when llEdit is visible.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
                params.put("id", newSale.getId());

                NetRequest.request(this)
                        .setParams(params)
                        .send(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                            @Override
                            public void onDataSuccess(ShopAccountDetailBean data) {
                                // Only code "200" opens the editor. The total price must parse as
                                // a float and the image list must be an ArrayList, or the parse or
                                // the cast throws inside this callback.
                                if ("200".equals(data.getCode())) {
                                    ChoiceSaleAccountActivity.start(context, ChoiceSaleAccountActivity.MODE_EDIT,
                                            data.getData().getMg_mem_id(),
                                            data.getData().getId(),
                                            data.getData().getGameid() + "",
                                            data.getData().getGamename(),
                                            data.getData().getMem_id() + "",
                                            data.getData().getNickname(),
                                            data.getData().getServername(),
                                            Float.parseFloat(data.getData().getTotal_price()),
                                            data.getData().getTitle(),
                                            data.getData().getDescription(),
                                            (ArrayList) data.getData().getImage());
                                }
                            }

                            // A failed read is dropped here: nothing opens and the row is left
                            // unchanged.
                            @Override
                            public void onFailure(int errorNo, String strMsg, String jsonMsg) {

                            }
                        });
            }
        });

        // tv_status is not a holder field, so it is looked up in the row on every bind.
        TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
        setStatus(tvStatus, newSale.getStatus());
    }

    /**
     * Maps status 1 to 5 to their labels. Any other value yields an empty string, which also
     * clears the text left by a recycled row.
     */
    private void setStatus(TextView tvStatus, int status) {
        String status_str = "";
        if (1 == status) {
            status_str = "审核中";

        } else if (2 == status) {
            status_str = "已上架";

        } else if (3 == status) {
            status_str = "已下架";
        } else if (4 == status) {
            status_str = "已出售";
        } else if (5 == status) {
            status_str = "审核失败";
        }
        tvStatus.setText(status_str);
    }

    /**
     * Fields are package-private so the binding class can assign and clear them; time is bound to
     * the id time1.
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
        @BindView(R.id.fl_edit)
        FrameLayout flEdit;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.time1)
        TextView time;

        public ViewHolder(View itemView) {
             super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
