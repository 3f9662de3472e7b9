/*
 * Shows a fixed empty-comments layout as one list item keyed on an Integer; the Integer's value is
 * never read and binding changes nothing, so each such row looks the same.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.douquyouxi.R;

import me.drakeet.multitype.ItemViewProvider;

public class CommentEmptyViewProvider extends ItemViewProvider<Integer, CommentEmptyViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Integer item) {
        bindEmpty(holder, item);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.include_comment_empty,
                parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty: the inflated layout needs no data, and the holder keeps no view references.
     */
    protected void bindEmpty(@NonNull ViewHolder holder, @NonNull Integer item) {
    }
    /**
     * Has no fields, so no ButterKnife binding is done.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
