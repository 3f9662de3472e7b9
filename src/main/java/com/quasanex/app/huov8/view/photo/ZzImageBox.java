/*
 * RecyclerView that owns a list of image paths and its own adapter: one cell per path plus a
 * trailing add cell, four per row. Each bind sets a cell's marks and click handlers from its
 * current position, and every change to the list runs a full notifyDataSetChanged, so the
 * positions captured in those handlers are refreshed after an add or remove.
 */
package com.quasanex.app.huov8.view.photo;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images, each with a delete mark, followed by an "add" cell. The box only shows
 * the paths; the listener decides what a tap on an image, a delete mark or the add cell does.
 */
public class ZzImageBox extends RecyclerView {
    private static final int COLUMNS = 4;
    /**
     * The live list; getAllImages() hands it out, and edits made through that reference show only
     * once a method here notifies the adapter.
     */
    private final List<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(int position, String path, ImageView imageView);

        void onDeleteClick(int position, String path);

        void onAddClick();
    }

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        // Lets an enclosing scrolling view take the scroll instead of this grid.
        setNestedScrollingEnabled(false);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SquareCell cell = new SquareCell(parent.getContext());
                // LayoutParams here is RecyclerView's; the height is overridden by SquareCell,
                // which measures itself as tall as it is wide.
                cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new CellHolder(cell);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((CellHolder) holder).bind(position);
            }

            @Override
            public int getItemCount() {
                // One more than the paths for the add cell; with no images the grid shows the add
                // cell alone.
                return images.size() + 1;
            }
        });
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void addImage(String path) {
        images.add(path);
        getAdapter().notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Index, not path: remove(int) shifts later paths down by one, which the full rebind then
        // shows.
        images.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    public void removeAllImages() {
        images.clear();
        getAdapter().notifyDataSetChanged();
    }

    public List<String> getAllImages() {
        return images;
    }

    private class CellHolder extends ViewHolder {
        private final SquareCell cell;

        CellHolder(SquareCell cell) {
            super(cell);
            this.cell = cell;
        }

        void bind(final int position) {
            // Position equal to the size is the last cell: with 2 paths, positions 0 and 1 are
            // images and 2 is the add cell.
            final boolean add = position == images.size();
            cell.delete.setVisibility(add ? GONE : VISIBLE);
            cell.addMark.setVisibility(add ? VISIBLE : GONE);
            if (add) {
                // Clearing cancels any load still pending for this recycled view, so an earlier
                // image cannot land on the add cell.
                Glide.clear(cell.image);
                cell.image.setImageDrawable(null);
            } else {
                Glide.with(getContext()).load(images.get(position)).centerCrop().into(cell.image);
            }
            // Set again on every bind so position and add match the cell's current role.
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (onImageClickListener == null) {
                        return;
                    }
                    if (add) {
                        onImageClickListener.onAddClick();
                    } else {
                        onImageClickListener.onImageClick(position, images.get(position), cell.image);
                    }
                }
            });
            cell.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        // Reports the tap only; the path stays until the listener calls
                        // removeImage.
                        onImageClickListener.onDeleteClick(position, images.get(position));
                    }
                }
            });
        }
    }

    /** A square cell: the image, a delete mark in its corner, and a "+" when it is the add cell. */
    private static class SquareCell extends FrameLayout {
        final ImageView image;
        final TextView delete;
        final TextView addMark;

        SquareCell(Context context) {
            super(context);
            // 4dp in pixels, e.g. 8px at density 2.
            int pad = Math.round(4 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Added after the image, so both marks draw above it; delete is added last and draws
            // on top.
            addMark = mark(context, "+", Color.GRAY, 0, Gravity.CENTER);
            addMark.setTextSize(32);
            delete = mark(context, "×", Color.WHITE, 0x99000000, Gravity.TOP | Gravity.END);
        }

        private TextView mark(Context context, String text, int color, int background, int gravity) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setBackgroundColor(background);
            view.setGravity(Gravity.CENTER);
            // Raw pixels, not dp.
            view.setPadding(12, 0, 12, 0);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
            return view;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height spec, so the cell comes out as tall as its
            // column is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
