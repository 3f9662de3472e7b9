/*
 * Shows a list of image URLs in fixed-size ImageViews built in code. onCreateViewHolder makes each
 * view without a layout file, and onBindViewHolder loads the URL at that position with Glide. The
 * list is held by reference, so later changes to it appear only after the adapter is notified.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;

import java.util.List;

/** A horizontal strip of a game's screenshots. */
public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {
    private final List<String> images;

    public GameImageAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(parent.getContext());
        // Sizes are in dp and converted to pixels: at density 3.0 a cell is 330 by 570 px, with a
        // 24 px gap on its right.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(Math.round(110 * density), Math.round(190 * density));
        lp.rightMargin = Math.round(8 * density);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder shows until the image arrives; the cast holds because every view built
        // above is an ImageView.
        Glide.with(holder.itemView.getContext()).load(images.get(position)).placeholder(R.mipmap.icon_load)
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
