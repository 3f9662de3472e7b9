/*
 * ItemDecoration that reserves the divider's intrinsic height under each row in getItemOffsets and
 * paints the drawable into that gap in onDraw, loading it once from the first view it sees.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Draws a divider drawable under every row of a vertical list, indented by leftInset pixels. */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private final int drawableRes;
    private final int leftInset;
    /**
     * Loaded lazily because the constructor has only a resource id and no Context.
     */
    private Drawable divider;

    public RecyDecoration(int drawableRes) {
        this(drawableRes, 0);
    }

    public RecyDecoration(int drawableRes, int leftInset) {
        this.drawableRes = drawableRes;
        this.leftInset = leftInset;
    }

    private Drawable divider(View view) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(view.getContext(), drawableRes);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to every row including the last, so the list ends with a divider too.
        outRect.set(0, 0, 0, divider(parent).getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = divider(parent);
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the child's bottom margin, where the reserved offset begins; only
            // attached children are visited, so rows off screen draw nothing.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }
}
