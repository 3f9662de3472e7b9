/*
 * Each public method resolves a colour, either from a colour string or from a colour resource. It
 * then passes that colour and the radius to roundRect, which builds a new GradientDrawable on
 * every call.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/** Rounded solid backgrounds for tags and labels. */
public class ImageUtil {

    /**
     * The context is not used here. Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    public static Drawable createRoundBackground(Context context, float radius, String color) {
        return roundRect(radius, Color.parseColor(color));
    }

    public static Drawable createRoundBackgroundFromRes(Context context, float radius, int colorRes) {
        return roundRect(radius, ContextCompat.getColor(context, colorRes));
    }

    /**
     * Builds the same drawable as createRoundBackgroundFromRes for the same arguments.
     */
    public static Drawable getRoundRectDrawable(Context context, float radius, int colorRes) {
        return roundRect(radius, ContextCompat.getColor(context, colorRes));
    }

    /**
     * The radius is applied to all four corners, in pixels.
     */
    private static Drawable roundRect(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
