/*
 * ViewFlipper that turns a list of texts into one TextView child each and lets the flipper cycle
 * through them; startWithList rebuilds the children, and a tap reports that line's index and view.
 */
package com.quasanex.app.huov8.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quasanex.app.huov7.R;

import java.util.List;

/** One line of text at a time, flipping upwards to the next every few seconds; lines can be tapped. */
public class MarqueeView<T extends CharSequence> extends ViewFlipper {
    /**
     * Milliseconds between flips; each slide itself lasts 500ms.
     */
    private static final int INTERVAL_MS = 3000;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // Y values are fractions of the child's own height: in from one height below to its place,
        // out from its place to one height above, so lines move upwards.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> texts) {
        startWithList(texts);
    }

    /** Replaces the lines and starts flipping when there is more than one. */
    public void startWithList(List<T> texts) {
        // Stopped first so no flip runs while the children are removed and added.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            // Copied for the listener, which reports the index this line had when built.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setSingleLine();
            // Long lines are cut with an ellipsis instead of wrapping onto a second line.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.marquee_text));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // A single line stays still and an empty list leaves the view blank; ViewFlipper also
        // flips only while attached and visible.
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
