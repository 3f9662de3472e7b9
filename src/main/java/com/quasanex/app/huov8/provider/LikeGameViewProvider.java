/*
 * Shows a GameBeanList.DataBean as one row holding a horizontal list of its games. Each bind gives
 * the row's RecyclerView a new horizontal LinearLayoutManager and a new MultiTypeAdapter over the
 * item's list. GameBean entries in that list are drawn by MainNewGameBookViewProvider1.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class LikeGameViewProvider extends ItemViewProvider<GameBeanList.DataBean, LikeGameViewProvider.ViewHolder>  {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_tj_top_new_game_book1, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList.DataBean item) {
        bindGameList(holder, item);
    }


    /**
     * Nothing is reused between binds, so a recycled row shows only the current item's games,
     * rebuilt from scratch each time.
     */
    protected void bindGameList(@NonNull ViewHolder holder, @NonNull GameBeanList.DataBean item) {
        Context context = holder.itemView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        Items items = new Items();
        // Items keeps the games in the order of getList(). GameBean is the only type with a
        // provider registered on this adapter.
        items.addAll(item.getList());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new MainNewGameBookViewProvider1());
        holder.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.recycler_new_game_book)
       RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
