/*
 * Shows each DuiHuanJiLu.DataBean.ListBean as one row inflated from item_duihuan_jilu. Its holder
 * gets its three TextViews through ButterKnife when it is created. onBindViewHolder then writes
 * the goods name, the labelled points and a formatted time into them.
 */
package com.quasanex.app.huov8.ui.jifen;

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

/** One row of the exchange records: goods, points paid and when. */
public class DuiHuanViewProvider extends ItemViewProvider<DuiHuanJiLu.DataBean.ListBean, DuiHuanViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false leaves it to the RecyclerView to attach the row.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_duihuan_jilu, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DuiHuanJiLu.DataBean.ListBean item) {
        holder.name.setText(item.getGoods_name());
        // The points string is shown as received, after a fixed label, with no parsing.
        holder.jifen.setText("消耗积分：" + item.getIntegral());
        // The stored value is multiplied by 1000, because Date takes milliseconds: 1,500,000,000
        // becomes 1,500,000,000,000. The format uses the device's default time zone and locale,
        // and a new formatter is built on each bind.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCreate_time() * 1000L)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.jifen)
        TextView jifen;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through DuiHuanViewProvider$ViewHolder_ViewBinding.
            // It has to run before any bind touches them.
            ButterKnife.bind(this, view);
        }
    }
}
