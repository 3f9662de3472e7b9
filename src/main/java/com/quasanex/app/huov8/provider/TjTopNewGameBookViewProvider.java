/*
 * Renders a block of at most four games from a TjNewGameBook entry in a nested RecyclerView laid
 * out by WrapContentGLManager. It inflates the same layout as TjGameBookViewProvider and fills it
 * the same way. The only differences are the layout manager and the limit on how many games are
 * added. Each bind builds a fresh Items list and MultiTypeAdapter, so nothing carries over when a
 * row is reused.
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
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.util.WrapContentGLManager;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjTopNewGameBookViewProvider extends ItemViewProvider<TjNewGameBook, TjTopNewGameBookViewProvider.ViewHolder> {

    @Override
    protected @NonNull TjTopNewGameBookViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected TjTopNewGameBookViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.layout_tj_top_new_game_book, parent, false);
        return new TjTopNewGameBookViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TjTopNewGameBookViewProvider.ViewHolder holder, @NonNull final TjNewGameBook book) {
        bindBook(holder, book);
    }

    protected void bindBook(final @NonNull TjTopNewGameBookViewProvider.ViewHolder holder, final @NonNull TjNewGameBook book) {
        Context context = holder.itemView.getContext();
        // The 4 passed here is the same number as the limit on games added below.
        holder.recyclerView.setLayoutManager(new WrapContentGLManager(context, 4));
        // As in the horizontal provider, the outer list keeps scrolling control, and the inner
        // list does not take focus.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);
        final Items games = new Items();
        // A null newBook gives an empty block. If newBook is not null, its list is read directly.
        if(null!=book.getNewBook()) {
            // Seven games show the first four, and three show all three. subList is a view of the
            // source list, and addAll copies its elements into games.
            if (book.getNewBook().getList().size() > 4) {
                // The test is strictly greater than four. Exactly four games take the else branch
                // and all four are added. Five games give subList(0, 4), which keeps indices 0 to
                // 3 and drops the fifth.
                games.addAll(book.getNewBook().getList().subList(0, 4));
            }else {
                games.addAll(book.getNewBook().getList());
            }
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(games);
        // MainNewGameBookViewProvider draws each game, the same binder the horizontal provider
        // uses.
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
