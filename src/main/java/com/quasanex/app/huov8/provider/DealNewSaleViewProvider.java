package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.douquyouxi.R;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.ShopListBean;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The header of the accounts on sale: how many there are, and the sort choices (newest, price high
 * to low, price low to high), each posting a SortEvent for the list to reload in that order.
 */
public class DealNewSaleViewProvider extends ItemViewProvider<ShopListBean.DataBean, DealNewSaleViewProvider.ViewHolder> {
    private static final int[] SORTS = {R.id.tv_sort_new, R.id.tv_sort_price_desc, R.id.tv_sort_price_asc};

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_deal_new_sale_head, parent, false);
        for (int i = 0; i < SORTS.length; i++) {
            final int sortType = i;
            root.findViewById(SORTS[i]).setOnClickListener(v -> EventBus.getDefault().post(new SortEvent(sortType)));
        }
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean data) {
        holder.tvCount.setText(holder.itemView.getContext().getString(R.string.deal_on_sale_count, data.getCount()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
