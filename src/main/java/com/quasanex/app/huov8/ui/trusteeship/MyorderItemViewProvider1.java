/*
 * Shows one applicant row for MyOrderBean apply entries in a multitype RecyclerView list, and
 * hands the accept tap to a caller-supplied JieDanLis. onCreateViewHolder inflates gameplayer_item
 * into a ViewHolder whose views are bound by id. onBindViewHolder fills the row from the
 * applicant's portrait, name and member_info, and wires ok to call jieDan with the applicant's
 * position, ids and name.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

public class MyorderItemViewProvider1 extends ItemViewProvider<MyOrderBean.DataBean.ListBean.ApplyBean, MyorderItemViewProvider1.ViewHolder> {

    /**
     * Set only by the constructor and dereferenced in the ok click, so a provider built with null
     * fails on the first tap.
     */
    JieDanLis jieDanLis;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView ivIcon;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.manyidu)
        TextView manyidu;
        @BindView(core.base.R.id.time)
        TextView time;
        @BindView(R.id.ok)
        TextView ok;
        @BindView(R.id.yajin)
        TextView yajin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.gameplayer_item, parent, false);
        return new ViewHolder(root);
    }

    public MyorderItemViewProvider1(JieDanLis jieDanLis) {
        this.jieDanLis = jieDanLis;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyOrderBean.DataBean.ListBean.ApplyBean applicant) {
        Glide.with(holder.itemView.getContext())
                .load(applicant.getPortrait())
                .into(holder.ivIcon);
        holder.username.setText(applicant.getName());

        // The time text is a fixed value and is not read from the bean.
        holder.time.setText("0小时");
        holder.yajin.setText(applicant.getMember_info().getDeposit() + "逗币");
        // With no good ratings the row shows 0% without dividing. Otherwise the value is
        // good*100/(good+bad) in integer math, so 2 good and 1 bad gives 200/3 = 66, shown as
        // "66%".
        if (applicant.getMember_info().getStargood() != 0) {
            int total = applicant.getMember_info().getStarbad() + applicant.getMember_info().getStargood();
            int percent = applicant.getMember_info().getStargood() * 100 / total;
            holder.yajin.setText(applicant.getMember_info().getDeposit() + "逗币");
            holder.manyidu.setText(percent + "%");
        } else {
            holder.manyidu.setText("0%");
        }

        // The listener is replaced on every bind, so a recycled row calls back with the applicant
        // it currently shows.
        holder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jieDanLis.jieDan(applicant.getPos(), applicant.getId(), applicant.getBuy_mem_id(), applicant.getSell_mem_id(), applicant.getName());
            }
        });

    }

    interface JieDanLis {
        void jieDan(int pos, int id, int buy_mem_id, int sell_mem_id, String name);
    }

}
