/*
 * Renders at most four games from a GameBeanList1 in a nested list. It uses the same layout and
 * the same steps as TjTopNewGameBookViewProvider, but reads the games from getData() instead of
 * getNewBook(). Each bind resets the inner RecyclerView's layout manager, scrolling and focus
 * settings. It then gives the list a new adapter over a fresh Items list, so a reused row shows
 * only the current entry.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList1;
import com.quasanex.app.huov8.util.WrapContentGLManager;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjTopNewGameBookViewProvider1 extends ItemViewProvider<GameBeanList1, TjTopNewGameBookViewProvider1.ViewHolder> {

    @Override
    protected @NonNull TjTopNewGameBookViewProvider1.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected TjTopNewGameBookViewProvider1.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new TjTopNewGameBookViewProvider1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TjTopNewGameBookViewProvider1.ViewHolder holder, @NonNull final GameBeanList1 list) {
        bindList(holder, list);
    }

    protected void bindList(final @NonNull TjTopNewGameBookViewProvider1.ViewHolder holder, final @NonNull GameBeanList1 list) {
        Context context = holder.itemView.getContext();
        // The 4 here is the same number as the limit applied to the game list below.
        holder.recyclerView.setLayoutManager(new WrapContentGLManager(context, 4));
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);
        final Items games = new Items();
        // A null data object leaves games empty but still installs an adapter, which clears any
        // games a previous binding of this row showed.
        if(null!=list.getData()) {
            // More than four games are cut to the first four, so ten games keep indices 0 to 3.
            // Four or fewer, such as two, are all added.
            if (list.getData().getList().size() > 4) {
                games.addAll(list.getData().getList().subList(0, 4));
            }else {
                games.addAll(list.getData().getList());
            }
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(games);
        // Only GameBean is registered with the adapter, so the data list must hold GameBean
        // elements for MultiType to find a binder.
        adapter.register(GameBean.class, new MainNewGameBookViewProvider());
        holder.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_new_game_book)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
