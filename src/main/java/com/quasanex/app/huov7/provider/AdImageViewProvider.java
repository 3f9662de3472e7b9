/*
 * Draws an AdImage as one full-width ImageView row. The view is built in code, so the holder wraps
 * the ImageView itself.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;

import me.drakeet.multitype.ItemViewProvider;

/** A picture row: the AdImage's picture across the list's width. */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // With adjustViewBounds on and a wrap_content height, the row's height follows the
        // picture's aspect ratio at full width. For example, a 2:1 picture on a 1080 px wide list
        // is about 540 px tall.
        imageView.setAdjustViewBounds(true);
        // Uses RecyclerView.LayoutParams because this view is the row itself, a direct child of
        // the RecyclerView.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(imageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdImage adImage) {
        GlideDisplay.display(holder.imageView, adImage.getImage(), R.mipmap.gg);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
