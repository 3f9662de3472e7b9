/*
 * Renders a GameBeanList as one list item that holds a nested RecyclerView of up to four games.
 * onCreateViewHolder inflates the layout through inflateViewHolder, and ButterKnife fills the
 * holder's recyclerView. On each bind, bindGames gives the inner list a fresh layout manager and a
 * fresh MultiTypeAdapter. That adapter draws every GameBean with YuYueViewProvider2.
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
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov8.util.WrapContentGLManager;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class XinYouYuYueViewProvider extends ItemViewProvider<GameBeanList, XinYouYuYueViewProvider.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList gameBeanList) {
        bindGames(holder, gameBeanList);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * Rebuilds the inner list on every bind, so a recycled holder never keeps games from a
     * previous GameBeanList. getData() must be non-null; only a null inner list is tolerated.
     */
    @SuppressWarnings("unchecked")
    protected void bindGames(@NonNull ViewHolder holder,
                             @NonNull GameBeanList gameBeanList) {
        Context context = holder.itemView.getContext();
        // The layout manager is created with the holder's own context and the argument 4, and a
        // new one replaces the old one on each bind.
        WrapContentGLManager wrapContentGLManager = new WrapContentGLManager(context, 4);
        holder.recyclerView.setLayoutManager(wrapContentGLManager);
        // With nested scrolling and focus turned off, the inner list cannot scroll by itself or
        // grab focus from the outer list it sits in.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);

        Items itemsGames = new Items();

        // show at most the first four games
        if(gameBeanList.getData().getList()!=null) {
            // Caps the list at four. With 7 games, subList(0, 4) adds the first four. With 3
            // games, all three are added. With a null list, nothing is added and the inner adapter
            // is empty.
            if (gameBeanList.getData().getList().size() > 4) {
                itemsGames.addAll(gameBeanList.getData().getList().subList(0, 4));
            }else{
                itemsGames.addAll(gameBeanList.getData().getList());

            }
        }
        // The adapter is built over its own Items copy, so later changes to gameBeanList do not
        // reach the inner list until the next bind.
        MultiTypeAdapter multiTypeAdapterGames = new MultiTypeAdapter(itemsGames);
        multiTypeAdapterGames.register(GameBean.class, new YuYueViewProvider2(context));
        holder.recyclerView.setAdapter(multiTypeAdapterGames);
        // Asks the inner adapter to redraw after it is attached.
        multiTypeAdapterGames.notifyDataSetChanged();

    }


    /**
     * The recyclerView field is filled by ButterKnife.bind through the generated
     * XinYouYuYueViewProvider$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_new_game_book)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
