// Stand-in for the com.liang530 library's GlideDisplay: loads an image URL into an ImageView with Glide 3.
package com.liang530.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideDisplay {

    public static void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** placeholder is shown while loading and when the load fails. */
    public static void display(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
