/*
 * Renders a GiftListItem as a RecyclerView row with name, content, remaining and total counts, and
 * an apply button whose role depends on whether the gift already has a code. With a code the
 * button copies it to the clipboard; without one it calls applyGift, which posts the gift id to
 * the user/gift/add endpoint. On a non-null reply the code is written back into the same
 * GiftListItem, the adapter given at construction is refreshed so the row rebinds in copy mode,
 * and a GiftEvent is posted on the default EventBus.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil;
import com.quasanex.app.huov8.event.GiftEvent;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class GiftListItemViewProviderV8 extends ItemViewProvider<GiftListItem,GiftListItemViewProviderV8.ViewHolder> {

    /**
     * Held only so a successful apply can call notifyDataSetChanged; it must be the adapter
     * showing these items for the row to redraw.
     */
    private MultiTypeAdapter adapter;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftListItem item) {
        bindItem(holder, item);
    }

    public GiftListItemViewProviderV8(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_gift_list_item_v8, parent, false);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder,@NonNull final GiftListItem gift){
        // Both listeners are reassigned on every bind and capture this gift, so a recycled holder
        // acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftDetailActivity.start(v.getContext(),gift.getGiftid());
            }
        });
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The code is checked at click time, not at bind time, so a code stored after the
                // last bind is copied rather than applied for again.
                if(!TextUtils.isEmpty(gift.getGiftcode())){
                    BaseAppUtil.copyToClipboard(v.getContext(),gift.getGiftcode());
                    T.show(v.getContext(),"复制成功");
                }else {
                    applyGift(v.getContext(),gift);
                }
            }
        });
        holder.tvGiftName.setText(gift.getGiftname());
        holder.tvGiftContent.setText(gift.getContent());
        int total = gift.getTotal();
        int remain = gift.getRemain();
        // The counts are ints turned into text by concatenation; passing an int to setText would
        // make TextView treat it as a string resource id.
        holder.tvGiftGetCount.setText(remain + "");
        holder.tvGiftTotleCount.setText(total + "");
        // Label and background use the same emptiness test as the click handler, so what the
        // button shows matches what it does as of the last bind.
        if(!TextUtils.isEmpty(gift.getGiftcode())){
            holder.tvApply.setText("复制");
            holder.tvApply.setBackgroundResource(R.drawable.shape_rect_gray_gift);
        }else {
            holder.tvApply.setText("领取");
            holder.tvApply.setBackgroundResource(R.drawable.shape_rect_blue_gift);
        }
    }

    public void applyGift(final Context mContext, final GiftListItem gift) {
        ApplyGiftRequestBean requestBean = new ApplyGiftRequestBean();
        requestBean.setGiftid(gift.getGiftid());
        // The one HttpParamsBuild supplies both the auth key handed to the callback and the params
        // posted below, built from the Gson JSON of the request.
        HttpParamsBuild httpParams = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<GiftListItem> callback = new HttpCallbackDecode<GiftListItem>(mContext, httpParams.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListItem data) {
                handleGift(data);
            }

            public void handleGift(GiftListItem giftBean) {
                // A null result is dropped: no toast, no dialog, no refresh and no event.
                if(giftBean != null){
                    T.show(mContext, "领取成功");
                    DialogGiftUtil dialogGiftUtil = new DialogGiftUtil();
                    dialogGiftUtil.showGiftDialog(mContext,giftBean.getGiftcode(),giftBean.getGameid(),null);
                    // Writing the code into the original list item, not only giftBean, is what
                    // makes the next bind show copy mode and the next tap copy the code.
                    gift.setGiftcode(giftBean.getGiftcode());
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new GiftEvent());
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/gift/add"), httpParams.getHttpParams(), callback);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_get_count)
        TextView tvGiftGetCount;
        @BindView(R.id.tv_gift_totle_count)
        TextView tvGiftTotleCount;
        @BindView(R.id.tv_gift_content)
        TextView tvGiftContent;
        @BindView(R.id.tv_apply)
        TextView tvApply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
