/*
 * Renders applicant rows from gameplayer_item2 whose controls depend on the applicant's status,
 * and forwards taps to a caller-supplied finishTs. onBindViewHolder fills portrait, name, deposit
 * and satisfaction as the other providers do. It then shows the status2 group for status 2,
 * status3 for status 3, and neither otherwise. A tap on ok calls finishTs.finishTs, taps on good
 * and laji call pinjia with score 1 or 0, and shenshu is wired to a handler with an empty body.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.douquyouxi.R;
import com.quasanex.app.huov8.model.MyOrderBean;

import me.drakeet.multitype.ItemViewProvider;

public class MyorderItemViewProvider3 extends ItemViewProvider<MyOrderBean.DataBean.ListBean.ApplyBean, MyorderItemViewProvider3.ViewHolder> {

    /**
     * Set only by the constructor and read inside the click listeners, so it must be non-null
     * before any row is tapped.
     */
    finishTs finishTs;


    /**
     * finishTs receives the applicant's position, id, buyer and seller member ids and name. pinjia
     * receives the position, a score and two ids.
     */
    interface finishTs {
        void finishTs(int pos, int id, int buy_mem_id, int sell_mem_id, String name);
        void pinjia(int pos, int score,int member_id, int sell_id);
    }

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
        @BindView(R.id.shenshu)
        TextView shenshu;
        @BindView(R.id.good)
        TextView good;
        @BindView(R.id.laji)
        TextView laji;
        @BindView(R.id.status2)
        LinearLayout status2;
        @BindView(R.id.status3)
        LinearLayout status3;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.gameplayer_item2, parent, false);
        return new ViewHolder(root);
    }

    public MyorderItemViewProvider3(MyorderItemViewProvider3.finishTs finishTs) {
        this.finishTs = finishTs;
    }

    @Override
    protected void onBindViewHolder(@NonNull MyorderItemViewProvider3.ViewHolder holder, @NonNull MyOrderBean.DataBean.ListBean.ApplyBean applicant) {
        Glide.with(holder.itemView.getContext())
                .load(applicant.getPortrait())
                .into(holder.ivIcon);
        holder.username.setText(applicant.getName());

        holder.time.setText("0小时");

        holder.yajin.setText(applicant.getMember_info().getDeposit() + "逗币");
        // Satisfaction is integer good*100/(good+bad), so 1 good and 3 bad gives 100/4 = 25%. Zero
        // good ratings skips the division and shows 0%.
        if (applicant.getMember_info().getStargood() != 0) {
            int total = applicant.getMember_info().getStarbad() + applicant.getMember_info().getStargood();
            int percent = applicant.getMember_info().getStargood() * 100 / total;
            holder.yajin.setText(applicant.getMember_info().getDeposit() + "逗币");
            holder.manyidu.setText(percent + "%");
        } else {
            holder.manyidu.setText("0%");
        }

        holder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTs.finishTs(applicant.getPos(), applicant.getId(), applicant.getBuy_mem_id(), applicant.getSell_mem_id(), applicant.getName());
            }
        });

        // Every branch sets both groups because holders are reused. Without the final else, a row
        // with another status would keep whichever group a previous row made visible.
        if (applicant.getStatus() == 2) {
            holder.status2.setVisibility(View.VISIBLE);
            holder.status3.setVisibility(View.GONE);
        } else if (applicant.getStatus() == 3){
            holder.status2.setVisibility(View.GONE);
            holder.status3.setVisibility(View.VISIBLE);
        }else {
            holder.status2.setVisibility(View.GONE);
            holder.status3.setVisibility(View.GONE);
        }

        holder.shenshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // appeal click does nothing
            }
        });

        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Score is 1 here and 0 in the laji handler. The third and fourth arguments are
                // the applicant's buy_mem_id and id, passed into the interface's member_id and
                // sell_id slots.
                finishTs.pinjia(applicant.getPos(), 1,applicant.getBuy_mem_id(), applicant.getId());
            }
        });

        holder.laji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTs.pinjia(applicant.getPos(), 0,applicant.getBuy_mem_id(), applicant.getId());
            }
        });


    }
}
