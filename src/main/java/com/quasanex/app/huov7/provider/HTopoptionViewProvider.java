/*
 * Supplies a RecyclerView row with five shortcut buttons for a multitype list adapter, and each
 * button opens a different screen. onCreateViewHolder inflates item_htop and lets ViewHolder bind
 * its views by id. onBindViewHolder casts the holder back and passes it to bindData, which
 * attaches the click listeners. All navigation goes through the Activity given to the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.ui.TestGameActivity;
import com.quasanex.app.huov8.ui.btgame.BTGameActivity;
import com.quasanex.app.huov8.ui.newgame.NewGameActivity;
import com.quasanex.app.huov8.ui.FenleiActivity;

import me.drakeet.multitype.ItemViewProvider;
import com.quasanex.app.huov7.ui.FuliGiftActivity;

public class HTopoptionViewProvider extends
        ItemViewProvider<Object, RecyclerView.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl)
        LinearLayout fl;
        @BindView(R.id.lb)
        LinearLayout lb;
        @BindView(R.id.test)
        LinearLayout test;
        @BindView(R.id.xy)
        LinearLayout xy;
        @BindView(R.id.btgame)
        LinearLayout btgame;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Serves both as the Intent context and as the caller of startActivity for four of the five
     * buttons, and is kept for the provider's whole lifetime.
     */
    private Activity activity;

    public HTopoptionViewProvider(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
        // only so the root's layout params are honored.
        View root = inflater.inflate(R.layout.item_htop, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder
            , @NonNull Object item) {
        // The cast holds because this provider's onCreateViewHolder only returns its own
        // ViewHolder type.
        bindData((ViewHolder) holder, item);
    }

    protected void bindData(@NonNull ViewHolder holder
            , @NonNull Object item) {
        // Listeners are set on every bind and replace earlier ones, so a recycled row keeps
        // exactly one handler per button.
        holder.btgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, BTGameActivity.class));
            }
        });
        holder.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, TestGameActivity.class));
            }
        });
        holder.lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other four buttons, this one opens its screen via
                // FuliGiftActivity.start with the clicked view's context instead of the stored
                // activity.
                FuliGiftActivity.start(v.getContext());
            }
        });
        holder.fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, FenleiActivity.class));
            }
        });
        holder.xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, NewGameActivity.class));
            }
        });

    }


}
