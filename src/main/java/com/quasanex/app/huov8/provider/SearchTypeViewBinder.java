/*
 * Shows each game category as a single text row and reports a tap on it to the listener given at
 * construction. onCreateViewHolder inflates the row. bindType sets the category name and installs
 * a click handler that hands the category object to the listener.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import me.drakeet.multitype.ItemViewProvider;

public class SearchTypeViewBinder extends
        ItemViewProvider<GameClassifyListModel.GameClassify, SearchTypeViewBinder.ViewHolder> {

    /**
     * May be null, and then taps are ignored.
     */
    private IOnClickListener listener;

    public SearchTypeViewBinder(IOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected @NonNull ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_search_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GameClassifyListModel.GameClassify type) {
        bindType(holder, type);
    }

    protected void bindType(final @NonNull ViewHolder holder, final @NonNull GameClassifyListModel.GameClassify type) {
        ((TextView) holder.itemView).setText(type.getTypename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is used as a raw type, so it receives the GameClassify object
                    // itself.
                    listener.itemClick(type);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This class does not fix the type parameter. The binder always passes a GameClassify.
     */
    public interface IOnClickListener<T> {
        void itemClick(T t);
    }
}
