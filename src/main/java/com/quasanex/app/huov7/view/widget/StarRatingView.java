/*
 * Draws five stars side by side, each in a square cell whose side is the smaller of the inner
 * height and a fifth of the inner width. setRate clamps and redraws; onDraw fills stars whose
 * index is below rate and greys the rest. Touches are handled only while a listener is set.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, the first {@code rate} of them filled. With an OnRateChangeListener set, touching
 * the stars sets the rate and reports it when the finger is lifted.
 */
public class StarRatingView extends View {
    private static final int STARS = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int defaultSize;
    private int rate;
    private OnRateChangeListener onRateChangeListener;

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp in pixels, for example 32 at density 2.
        defaultSize = Math.round(16 * getResources().getDisplayMetrics().density);
    }

    public void setRate(int rate) {
        // Clamped to 0..5: -1 becomes 0 and 7 becomes 5.
        this.rate = Math.max(0, Math.min(STARS, rate));
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // Asks for five square cells of the resolved height plus side padding: a height of 32 with
        // no padding asks for 160.
        int width = resolveSize(height * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Cell side, for example min(30, 200 / 5 = 40) = 30 for inner height 30 and inner width 200.
     */
    private float starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // The outer radius of 0.45 leaves a margin inside each cell.
        float r = size * 0.45f;
        float cy = getPaddingTop() + size / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + size * i + size / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36 degrees apart, starting straight up at -π/2; even points sit on
                // the outer radius and odd ones on 0.4 of it, giving five tips.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // i counts from zero, so rate 3 fills stars 0, 1 and 2.
            paint.setColor(i < rate ? FILLED : EMPTY);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view behaves as a plain View and the rate does not change.
        if (onRateChangeListener == null) {
            return super.onTouchEvent(event);
        }
        float size = starSize();
        // The cell side is 0 or less before layout, or when padding takes all the room; the rate
        // is then left unchanged.
        if (size > 0) {
            // Rounds the finger's cell position up. With a cell of 30 and no padding, x = 45 gives
            // ceil(1.5) = 2 and x = 0 gives 0; setRate clamps touches past either end.
            setRate((int) Math.ceil((event.getX() - getPaddingLeft()) / size));
        }
        // The rate changes live during the gesture but is reported once, on lift.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onRateChangeListener.onRateChange(rate);
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}
