/*
 * Renders one row per GamePlayerbean.DataBean.ListBean in a multitype list. onCreateViewHolder
 * inflates activity_game_item into a ViewHolder whose four text views ButterKnife binds in its
 * constructor. onBindViewHolder copies the player's nickname, mobile, time and account into them.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;

import me.drakeet.multitype.ItemViewProvider;

public class GamePlayerProvider extends ItemViewProvider<GamePlayerbean.DataBean.ListBean,GamePlayerProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_game_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GamePlayerbean.DataBean.ListBean data) {
        // Field mapping: nickname goes to name, mobile to phone, time to time and account to zh.
        holder.name.setText(data.getNickname());
        holder.phone.setText(data.getMobile());
        holder.time.setText(data.getTime());
        holder.zh.setText(data.getAccount());
    }


    static class ViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.zh)
        TextView zh;
        /**
         * This id is taken from core.base.R, not the app's R, so that resource must exist in the
         * row layout.
         */
        @BindView(core.base.R.id.time)
        TextView time;
        @BindView(R.id.phone)
        TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
