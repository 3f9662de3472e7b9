/*
 * Renders applicant rows from the same gameplayer_item layout as MyorderItemViewProvider1, but
 * read-only. The holder hides the ok button once at creation, and no click handler or callback is
 * wired. onBindViewHolder fills the portrait, name, deposit and satisfaction percent from the bean
 * and its member_info.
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

public class MyorderItemViewProvider2 extends ItemViewProvider<MyOrderBean.DataBean.ListBean.ApplyBean, MyorderItemViewProvider2.ViewHolder> {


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
            // Hidden once per holder, and bind never makes it visible again, so every row that
            // reuses this holder keeps it hidden.
            ok.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.gameplayer_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyOrderBean.DataBean.ListBean.ApplyBean bean) {
        Glide.with(holder.itemView.getContext())
                .load(bean.getPortrait())
                .error(R.mipmap.ic_launcher)
                .into(holder.ivIcon);
        holder.username.setText(bean.getName());

        holder.time.setText("0小时");
        holder.yajin.setText(bean.getMember_info().getDeposit() + "逗币");
        // The same rule as the other providers applies. Zero good ratings shows "0%"; otherwise
        // the value is integer good*100/(good+bad), so 3 good and 1 bad gives 75%.
        if (bean.getMember_info().getStargood() != 0) {
            int total = bean.getMember_info().getStarbad() + bean.getMember_info().getStargood();
            int percent = bean.getMember_info().getStargood() * 100 / total;
            holder.yajin.setText(bean.getMember_info().getDeposit() + "逗币");
            holder.manyidu.setText(percent + "%");
        } else {
            holder.manyidu.setText("0%");
        }
    }

}
