/*
 * Draws one row for each sub-account in SaleTsAccountActivity's list and turns a tap into the next
 * step. It inflates item_sale_account and shows the account id and amount charged. On click it
 * starts ChoiceSaleTsAccountActivity with the game id given at construction, the account's
 * mg_mem_id and its role's server name.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov8.model.MyAccountBean;

import me.drakeet.multitype.ItemViewProvider;

public class SaleTsAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleTsAccountViewProvider.ViewHolder> {

    /**
     * The same for every row; it comes from the activity's intent.
     */
    private String gameid;

    public SaleTsAccountViewProvider(String gameid) {
        this.gameid = gameid;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params, and RecyclerView attaches the row
        // itself.
        View view = layoutInflater.inflate(R.layout.item_sale_account, viewGroup, false);
        return new SaleTsAccountViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SaleTsAccountViewProvider.ViewHolder holder,
                                    @NonNull MyAccountBean.DataBean.ListBean dataBean) {
        // Held as final so the click listener below can use it; it is the context the row view was
        // inflated with.
        final Context context = holder.itemView.getContext();
        holder.tvAccountId.setText("小号ID: " + dataBean.getId());
        // A charge of "30" gives "（已充值30元）".
        holder.tvRecharge.setText(String.format("（已充值%s元）", dataBean.getCharge()));
        // The listener is set on every bind, so a recycled row always opens the account it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id and mg_mem_id are turned into strings by concatenation before they
                // are passed on.
                ChoiceSaleTsAccountActivity.start(context,gameid+"",
                        dataBean.getMg_mem_id()+"",
                        dataBean.getRoleInfo().getServername());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_id)
        TextView tvAccountId;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
