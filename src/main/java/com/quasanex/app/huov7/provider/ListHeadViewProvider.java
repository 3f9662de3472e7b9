/*
 * Renders a ListHeadBean as a RecyclerView row in a multitype list, with an image, a title and a
 * description from the lsithead layout. onCreateViewHolder inflates the row and binds the three
 * views by id. onBindViewHolder casts the holder and lets bindData copy the bean's values into the
 * views.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ListHeadBean;

import me.drakeet.multitype.ItemViewProvider;

public class ListHeadViewProvider extends
        ItemViewProvider<ListHeadBean, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.lsithead, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder
            , @NonNull ListHeadBean item) {
        // The cast holds because onCreateViewHolder in this provider returns only this ViewHolder.
        bindData((ViewHolder) holder, item);
    }

    protected void bindData(@NonNull ViewHolder holder
            , @NonNull ListHeadBean item) {
        // setImageResource takes a resource id, so getImg's value is used as a drawable resource
        // reference rather than as image data.
        holder.img.setImageResource(item.getImg());
        holder.des.setText(item.getDes());
        // All three views are overwritten on each bind, so a recycled row never shows an earlier
        // bean's image or text.
        holder.title.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
