/*
 * Draws one MyGameBean.DataBean as a card that holds its own vertical list of games. Each holder
 * builds its Items list and MultiTypeAdapter once, in its constructor. Each bind refills that same
 * list in place and then notifies the adapter. The inner list's rows are
 * MyGameBean.DataBean.ListBean entries, drawn by DealUserPlayItemViewProvider.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.douquyouxi.R;
import com.quasanex.app.huov8.model.MyGameBean;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewProvider;

/** The member's recently played games (up to 4), each a DealUserPlayItemViewProvider row opening its accounts on sale. */
public class DealUsePlayViewProvider extends ItemViewProvider<MyGameBean.DataBean, DealUsePlayViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The third argument, false, leaves attaching the inflated row to the RecyclerView; the
        // parent is still used for layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_deal_use_play_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean data) {
        // A recycled holder still has the previous card's games, so the list is emptied before it
        // is refilled.
        holder.games.clear();
        // This expects getList() to be non-null. The cap takes the first min(4, size) entries: 7
        // games give indices 0 to 3, 2 games give both, and an empty list gives none. addAll
        // copies the entries into games, so the subList view is not kept.
        holder.games.addAll(data.getList().subList(0, Math.min(4, data.getList().size())));
        // The whole content was replaced, so a full data-set change is signalled rather than
        // per-item ranges.
        holder.adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final Items games = new Items();
        final MultiTypeAdapter adapter = new MultiTypeAdapter(games);

        ViewHolder(View itemView) {
            super(itemView);
            RecyclerView list = itemView.findViewById(R.id.recyclerView);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // With nested scrolling off, the inner list moves with the outer list instead of
            // taking part in nested scroll handling.
            list.setNestedScrollingEnabled(false);
            // The adapter picks a provider by item class, so this registration has to exist before
            // any row binds.
            adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider());
            list.setAdapter(adapter);
        }
    }
}
