package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The banner row: the TjAdTop's pictures in a full-width ConvenientBanner, as tall as setHeight
 * says (set before the first row is made).
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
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
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop tjAdTop) {
        // A tap opens the page, game, gift or coupon the AdImage names; those screens come with
        // issues 6 and 11, which join the click here.
        holder.banner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, tjAdTop.getBannerList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ConvenientBanner<AdImage> banner;

        ViewHolder(ConvenientBanner<AdImage> banner) {
            super(banner);
            this.banner = banner;
        }
    }
}
