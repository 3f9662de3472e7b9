/*
 * Renders one account row from a MyAccountBean list entry, showing its ID and the amount charged,
 * and opens ChoiceSaleAccountActivity when the row is tapped. Every row shares the game id given
 * at construction. A tap passes that id on together with the tapped account's member id and server
 * name. onCreateViewHolder inflates the row, and onBindViewHolder fills it each time the row is
 * shown or reused.
 */
package com.quasanex.app.huov8.provider;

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
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

public class SaleAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleAccountViewProvider.ViewHolder> {

    /**
     * Stored as given. A null value reaches the activity as the text "null", because of the string
     * concatenation in the click handler.
     */
    private String gameId;
    @Override
    @NonNull
    protected SaleAccountViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public SaleAccountViewProvider(String gameId) {
        this.gameId = gameId;
    }

    @NonNull
    protected SaleAccountViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){

        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout params be resolved against it.
        View itemView = inflater.inflate(R.layout.item_sale_account, parent, false);
        return new SaleAccountViewProvider.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SaleAccountViewProvider.ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean item) {
        bindAccount(holder, item);
    }

    protected void bindAccount(@NonNull SaleAccountViewProvider.ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        final Context context = holder.itemView.getContext();

        holder.tvAccountId.setText("小号ID: " + account.getId());
        // The %s conversion takes the charge as text, so a charge of 30 shows "（已充值30元）".
        holder.tvRecharge.setText(String.format("（已充值%s元）", account.getCharge()));

        // The listener is set again on every bind. This replaces the one left by any account this
        // reused row showed before, so a tap always acts on the account bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceSaleAccountActivity.start(context, gameId+"", account.getMg_mem_id()+"", account.getRoleInfo().getServername());
            }
        });
    }

    /**
     * Holds the two text views, which ButterKnife.bind fills in the constructor through the
     * matching binding class.
     */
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
