/*
 * Renders each earnings record of TuiGuangShouYiBean in a multitype list as one row.
 * onCreateViewHolder inflates the row layout and builds a ViewHolder, whose constructor binds the
 * seven views. onBindViewHolder then fills them from a ListBean: amount, formatted time, game
 * name, member id, rate, money and a status icon.
 */
package com.quasanex.app.huov8.ui.hongbao;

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

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class TuiGuangMoneyItemViewProvider extends ItemViewProvider<TuiGuangShouYiBean.DataBean.ListBean,TuiGuangMoneyItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.activity_tgjl_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TuiGuangShouYiBean.DataBean.ListBean item) {
        holder.money.setText("" + item.getTotal());
        // A new formatter is built on each bind and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is in seconds and is scaled to milliseconds in long arithmetic, so 90 becomes
        // 90000 with no int overflow for large values.
        holder.time.setText("" + sdf.format(new Date(item.getTime()*1000L)));
        holder.gameName.setText(item.getApp_name());
        holder.userid.setText(item.getMg_mem_id()+"");
        // Appending an empty string turns the rate into text.
        holder.fc.setText(item.getRate()+"");

        holder.sy.setText(item.getMoney());
        // "已到账" shows the icon and any other status clears it, as a recycled row may hold one.
        // A null status throws.
        if(item.getStatus().equals("已到账")){
            holder.status.setImageResource(R.mipmap.ydz);
        }else {
            holder.status.setImageDrawable(null);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.game_name)
        TextView gameName;
        @BindView(R.id.userid)
        TextView userid;
        @BindView(core.base.R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.fc)
        TextView fc;
        @BindView(R.id.sy)
        TextView sy;
        @BindView(R.id.status)
        ImageView status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the annotated fields once per inflated row, and later binds reuse
            // them.
            ButterKnife.bind(this, itemView);

        }
    }


}
