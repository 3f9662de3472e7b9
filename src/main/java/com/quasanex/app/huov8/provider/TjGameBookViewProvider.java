/*
 * Renders a row that holds a horizontal, nested list of games taken from a TjNewGameBook1 entry.
 * Each bind sets up the inner RecyclerView and gives it a new MultiTypeAdapter, in which
 * MainNewGameBookViewProvider draws every GameBean. Unlike the two Top providers, which inflate
 * the same layout, this one shows every game in the list with no cap.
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
import com.quasanex.app.huov8.model.TjNewGameBook1;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjGameBookViewProvider extends ItemViewProvider<TjNewGameBook1, TjGameBookViewProvider.ViewHolder> {

    @Override
    protected @NonNull TjGameBookViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected TjGameBookViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new TjGameBookViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TjGameBookViewProvider.ViewHolder holder, @NonNull final TjNewGameBook1 book) {
        bindBook(holder, book);
    }

    protected void bindBook(final @NonNull TjGameBookViewProvider.ViewHolder holder, final @NonNull TjNewGameBook1 book) {
        Context context = holder.itemView.getContext();

        // The layout manager, flags and adapter are all set again on each bind, so a reused row
        // never keeps the previous entry's games.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // With nested scrolling off, the outer list handles flings over this row. With focus off,
        // the inner list does not take focus when it is filled.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);
        final Items games = new Items();
        // A null newBook leaves games empty, so the row still gets an adapter but shows no games.
        if(null!=book.getNewBook()) {
            games.addAll(book.getNewBook().getList());
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(games);
        // Only GameBean is registered, so every element of the list must be a GameBean for
        // MultiType to find a binder.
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
