/*
 * Renders a GameBean as a list row with icon, name and an account count, and opens a list screen
 * when the row is tapped. The shared static SearchGameActivity.isTG flag picks the mode at both
 * points: when set, the row shows getCount_manage and a tap opens TrusteeshipListActivity;
 * otherwise it shows getCount and a tap opens AccountListActivity. The adapter calls
 * onCreateViewHolder and then onBindViewHolder, which hand off to the protected inflateViewHolder
 * and bindGame, and subclasses may override either.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.trusteeship.TrusteeshipListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class AccountGameViewProvider extends ItemViewProvider<GameBean, AccountGameViewProvider.ViewHolder> {
    /**
     * Set only at construction and defaulting to false; its one effect is whether ivRight is
     * shown.
     */
    private boolean showRight = false;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGame(holder, item);
    }

    public AccountGameViewProvider() {
    }

    public AccountGameViewProvider(boolean showRight) {
        this.showRight = showRight;
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_deal_use_play,
                parent, false);
        return new ViewHolder(view);
    }

    protected void bindGame(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        final Context context = holder.itemView.getContext();

        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // isTG is read at bind time, so rows bound before and after it changes can show different
        // counts.
        if(SearchGameActivity.isTG){
            holder.tvCountSaleOut.setText(String.format("%s个帐号可托管", game.getCount_manage()));
        }else {
            holder.tvCountSaleOut.setText(String.format("%s个帐号在售", game.getCount()));
        }
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
        holder.ivRight.setVisibility(showRight ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isTG is read again at tap time rather than captured at bind, so the screen that
                // opens follows the flag's current value.
                if(SearchGameActivity.isTG){
                    // parseInt throws NumberFormatException when the game id is null or not a
                    // decimal integer.
                    TrusteeshipListActivity.start(context,Integer.parseInt(game.getGameid()));
                }else {
                    AccountListActivity.start(context,"normal",game.getGamename(),game.getGameid()+"");
                }

            }
        });
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
