/*
 * Creates each row as a new NewRmdGameItem from the parent's context and, on bind, hands the whole
 * GameBean to its setGameBean. No layout is inflated and no listener is set here. The code matches
 * MainNewGameBookViewProvider, so either can be changed without affecting the other's lists.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewRmdGameItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Draws a game as a NewRmdGameItem tile. It is the provider used inside
 * LikeGameViewProvider's horizontal list.
 */
public class MainNewGameBookViewProvider1 extends ItemViewProvider<GameBean, MainNewGameBookViewProvider1.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new NewRmdGameItem(parent.getContext()));
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBean item) {
        bindGameBean(holder, item);
    }


    protected void bindGameBean(@NonNull ViewHolder holder, @NonNull final GameBean item) {
        holder.gameItem.setGameBean(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the root view typed as NewRmdGameItem, so binding needs no lookup or cast.
         */
        NewRmdGameItem gameItem;
        ViewHolder(NewRmdGameItem itemView) {
            super(itemView);
            gameItem = itemView;
        }
    }
}
