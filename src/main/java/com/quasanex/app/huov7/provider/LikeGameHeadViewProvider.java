/*
 * Supplies a fixed section-header row for a multitype RecyclerView list. It inflates
 * item_tj_column_head1, sets a constant title and hides the "more" view, whatever item it is bound
 * to.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

import me.drakeet.multitype.ItemViewProvider;

public class LikeGameHeadViewProvider extends
        ItemViewProvider<Object, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_column_head1, parent, false);
        return new LikeGameHeadViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder
            , @NonNull Object item) {
        // The cast is safe because this provider creates only its own ViewHolder.
        bindData((LikeGameHeadViewProvider.ViewHolder) holder, item);
    }

    protected void bindData(@NonNull LikeGameHeadViewProvider.ViewHolder holder
            , @NonNull Object item) {
        holder.tvTypeName.setText("\u731c\u4f60\u559c\u6b22");
        // GONE rather than INVISIBLE removes the view from layout, so it takes no space in the
        // header.
        holder.tvMore.setVisibility(View.GONE);
    }

    /**
     * ButterKnife.bind fills both fields from tv_typeName and tv_more, so both ids must exist in
     * item_tj_column_head1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
