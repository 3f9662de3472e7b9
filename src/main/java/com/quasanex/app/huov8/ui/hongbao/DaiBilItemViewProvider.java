/*
 * Renders one row per DaiBiBean1.DataBean.ListBean in a multitype list. onCreateViewHolder
 * inflates activity_daibi_item and lets the ViewHolder bind its two text views through
 * ButterKnife. onBindViewHolder writes the item's remaining amount and name into them for each
 * position.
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

public class DaiBilItemViewProvider extends ItemViewProvider<DaiBiBean1.DataBean.ListBean,DaiBilItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with parent but attach set to false keeps the parent's layout params, while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.activity_daibi_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DaiBiBean1.DataBean.ListBean data) {
        // Prefixing with "" makes the value a string, so setText receives a CharSequence whatever
        // getRemain returns.
        holder.daibi.setText(""+data.getRemain());
        holder.gamename.setText(data.getName());
    }


    /**
     * The fields are filled once per inflated row by ButterKnife.bind in the constructor, then
     * reused on every onBindViewHolder.
     */
    static class ViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.daibi)
        TextView daibi;
        @BindView(R.id.gamename)
        TextView gamename;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
