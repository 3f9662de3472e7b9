// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration): per-item side lines in a RecyclerView.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Each item gets the lines of getDivider(its position), drawn in space added at its sides. */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    private int width(Y_Divider.SideLine line) {
        return line == null ? 0 : px(line.widthDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        outRect.set(width(divider.left), width(divider.top), width(divider.right), width(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
            parent.getDecoratedBoundsWithMargins(child, bounds);
            Rect b = bounds;
            drawLine(c, divider.left, b.left, b.top, b.left + width(divider.left), b.bottom, true);
            drawLine(c, divider.top, b.left, b.top, b.right, b.top + width(divider.top), false);
            drawLine(c, divider.right, b.right - width(divider.right), b.top, b.right, b.bottom, true);
            drawLine(c, divider.bottom, b.left, b.bottom - width(divider.bottom), b.right, b.bottom, false);
        }
    }

    private void drawLine(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom, boolean vertical) {
        if (line == null) {
            return;
        }
        paint.setColor(line.color);
        int start = px(line.startPaddingDp);
        int end = px(line.endPaddingDp);
        if (vertical) {
            c.drawRect(left, top + start, right, bottom - end, paint);
        } else {
            c.drawRect(left + start, top, right - end, bottom, paint);
        }
    }
}
