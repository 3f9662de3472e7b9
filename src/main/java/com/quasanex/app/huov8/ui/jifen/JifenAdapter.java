package com.quasanex.app.huov8.ui.jifen;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;

import java.util.List;

/**
 * Fills one goods cell with its name, points price, stock and image.
 */
public class JifenAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    public JifenAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getGoods_name())
        .setText(R.id.tv_scoreNum,"兑换积分："+item.getIntegral())
        .setText(R.id.kc,"库存："+item.getRemain_count());
        ImageView imageView=helper.getView(R.id.tv_image);
        // The image field is appended to the backend's address, so it must be a path. A full URL here would
        // end up after the host.
        Glide.with(context).load(AppApi.BASE_URL+item.getOriginal_img()).into(imageView);


    }
}
