/*
 * Shows each photo URL as a RecyclerView row whose root view is an ImageView loaded by Glide, and
 * opens ShowPicVPActivity on tap. The provider keeps the whole photo list given at construction so
 * a tap can pass all of it plus the tapped row's position to the viewer.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.douquyouxi.R;
import com.liang530.photopicker.ShowPicVPActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsGamePhotoViewProvider extends ItemViewProvider<String, GoodsGamePhotoViewProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Must be the same list, in the same order, that the adapter shows, since the tapped holder's
     * position is used as an index into it.
     */
    private List<String> photos;

    public GoodsGamePhotoViewProvider(List<String> photos) {
        this.photos = photos;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_photo, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final String photo) {
        final Context context = holder.itemView.getContext();
        // The cast requires the root of item_game_photo to be an ImageView; otherwise binding
        // throws ClassCastException.
        Glide.with(context).load(photo).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects where the row sits
                // then, not where it was when bound.
                ShowPicVPActivity.start(context, (ArrayList<String>) photos, holder.getPosition(), false);
            }
        });
    }


}
