/*
 * Builds the banner row in code and binds its pages and clicks. The static open method is the
 * shared tap dispatch that TjAdTextViewProvider also calls.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The banner row: the TjAdTop's pictures in a full-width ConvenientBanner, as tall as setHeight
 * says (set before the first row is made).
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so a change reaches only rows made later. Left at 0, the
     * banner is zero pixels tall.
     */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ConvenientBanner<AdImage> banner = new ConvenientBanner<>(parent.getContext());
        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ViewHolder(banner);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TjAdTop tjAdTop) {
        // Each page gets a new NetImageHolderView, because one holder keeps one ImageView. The
        // click listener is chained onto setPages' result, and a click at position i opens the
        // i-th entry of this TjAdTop's list.
        holder.banner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, tjAdTop.getBannerList()).setOnItemClickListener(position -> open(holder.banner.getContext(), tjAdTop.getBannerList().get(position)));
    }

    /** Opens what a banner or notice names: 1 its web page, 2 a game, 3 a gift, 4 a coupon. */
    static void open(Context context, AdImage ad) {
        // Types are compared as strings with the literal first, so a null or unknown type opens
        // nothing. For example, type "3" with target "42" starts GiftDetailActivity with "42",
        // while type "1" passes the name as the title, along with the url.
        if ("1".equals(ad.getType())) {
            WebViewActivity.start(context, ad.getName(), ad.getUrl());
        } else if ("2".equals(ad.getType())) {
            GameDetailV8Activity.start(context, ad.getTarget());
        } else if ("3".equals(ad.getType())) {
            GiftDetailActivity.start(context, ad.getTarget());
        } else if ("4".equals(ad.getType())) {
            CouponDetailActivity.start(context, ad.getTarget());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ConvenientBanner<AdImage> banner;

        ViewHolder(ConvenientBanner<AdImage> banner) {
            super(banner);
            this.banner = banner;
        }
    }
}
