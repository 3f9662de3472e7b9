/*
 * Binds each ShopListBean row in a multi-type list to an item_deal_new_sale view, whose fields
 * ButterKnife fills. Settings fixed at construction decide behaviour. isSelf makes a tap post a
 * GoodsDetailEvent instead of starting GoodsDetailActivity. isSale shows the status frame. type 1
 * shows the edit button for listings with status 2 or 5. Editing first reads the full listing from
 * deal/account/read, because the row lacks fields the edit screen needs, such as gameid and
 * mem_id. Only then does the callback start ChoiceSaleAccountActivity in MODE_EDIT.
 */
package com.quasanex.app.huov8.provider;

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
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One account on sale. A tap opens its GoodsDetailActivity, or, in a list shown inside that screen
 * (isSelf), switches the screen to it. In the seller's own lists (isSale) the row shows the
 * listing's state, and in the selling tab (type 1) a listing on shelf or refused can be edited.
 */
public class DealNewSaleItemViewProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, DealNewSaleItemViewProvider.ViewHolder> {
    /**
     * Indexed by listing status. Index 0 is blank, so only 1 to 5 give a label. For example,
     * status 3 shows STATUS[3], while status 6 or -1 fails the range check below and shows empty
     * text.
     */
    private static final String[] STATUS = {"", "审核中", "已上架", "已下架", "已出售", "审核失败"};

    /**
     * A constructor that does not set a field leaves its Java default: isSale and isSelf false,
     * type 0.
     */
    private boolean isSale;
    private int type;
    private boolean isSelf;

    /**
     * type stays 0 here, so rows built by this constructor never show the edit button.
     */
    public DealNewSaleItemViewProvider(boolean isSale) {
        this.isSale = isSale;
    }

    /**
     * type 1 is the only value that can show the edit button.
     */
    public DealNewSaleItemViewProvider(boolean isSale, int type) {
        this.isSale = isSale;
        this.type = type;
    }

    /**
     * type stays 0 here as well, so these rows only show and open listings, never edit them.
     */
    public DealNewSaleItemViewProvider(boolean isSale, boolean isSelf) {
        this.isSale = isSale;
        this.isSelf = isSelf;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_deal_new_sale, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean newSale) {
        final Context context = holder.itemView.getContext();
        // A null and an empty image list both lead to the placeholder-only load.
        if (newSale.getImage() != null && newSale.getImage().size() > 0) {
            Glide.with(context).load(newSale.getImage().get(0)).placeholder(R.mipmap.icon_load).into(holder.ivIcon);
        } else {
            Glide.with(context).load(R.mipmap.icon_load).into(holder.ivIcon);
        }
        holder.tvTitle.setText(newSale.getTitle());
        holder.tvDescription.setText(newSale.getDescription());
        holder.tvGameName.setText(newSale.getGamename());
        holder.tvTotalPrice.setText("¥" + newSale.getTotal_price());
        // The lambda captures this row's newSale. Rebinding a recycled holder replaces the
        // listener, so a tap always uses the id of the row now shown.
        holder.itemView.setOnClickListener(v -> {
            if (isSelf) {
                EventBus.getDefault().post(new GoodsDetailEvent(newSale.getId()));
            } else {
                GoodsDetailActivity.start(context, newSale.getId());
            }
        });

        holder.flEdit.setVisibility(isSale ? View.VISIBLE : View.GONE);
        int status = newSale.getStatus();
        // The range check keeps out-of-range statuses from throwing
        // ArrayIndexOutOfBoundsException. For example, status 0 and status 9 both show empty text.
        holder.tvStatus.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        // Shown only when type is 1 and status is 2 or 5. For example, type 1 with status 3 hides
        // it, and any type other than 1 hides it for every status.
        holder.llEdit.setVisibility(type == 1 && (status == 2 || status == 5) ? View.VISIBLE : View.GONE);
        // Set on every bind, even when llEdit is gone. A gone view receives no taps, so only
        // visible edit buttons act.
        holder.llEdit.setOnClickListener(v -> edit(context, newSale.getId()));
    }

    /** Reads the whole listing, then opens it in ChoiceSaleAccountActivity's edit mode. */
    private void edit(final Context context, int id) {
        // The same path names both the common params and the request url.
        HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
        params.put("id", id);
        // Only the success callback is overridden here, so any failure gets
        // HttpJsonCallBackDialog's default handling and opens no screen.
        NetRequest.request(context).setParams(params)
                .send(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                    @Override
                    public void onDataSuccess(ShopAccountDetailBean detail) {
                        // data, its total_price and its image list must be non-null here.
                        // parseFloat and the ArrayList copy below throw on null.
                        ShopAccountDetailBean.DataBean data = detail.getData();
                        // Arguments are passed by position, so their order must match the
                        // parameter list of ChoiceSaleAccountActivity.start. Several are strings,
                        // so swapping two of them would still compile.
                        ChoiceSaleAccountActivity.start(context, ChoiceSaleAccountActivity.MODE_EDIT, data.getMg_mem_id(), data.getId(),
                                data.getGameid(), data.getGamename(), data.getMem_id(), data.getNickname(), data.getServername(),
                                Float.parseFloat(data.getTotal_price()), data.getTitle(), data.getDescription(),
                                new ArrayList<>(data.getImage()));
                    }
                });
    }

    /**
     * The fields are package-private and not final, so the binding class can assign them and later
     * set them to null.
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
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the binding constructor, which fills every @BindView field and throws if any of
            // these ids is not found in the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
