/*
 * Serves one banner page. createView builds the ImageView and keeps it in a field, and UpdateUI
 * loads the AdImage into that same view, so createView must run first and each instance backs one
 * page.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.liang530.utils.GlideDisplay;
import com.liang530.views.convenientbanner.holder.Holder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;

/** One banner page: the AdImage's picture filling the banner. */
public class NetImageHolderView implements Holder<AdImage> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the banner's size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdImage data) {
        GlideDisplay.display(imageView, data.getImage(), R.mipmap.gg);
    }
}
