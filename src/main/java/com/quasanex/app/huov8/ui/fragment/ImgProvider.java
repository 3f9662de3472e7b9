/*
 * Renders each ImgBean as a row with one rounded image and opens the game detail screen for the
 * bean's id when the image is tapped. The view holder binds the image view and sets its height
 * from the screen width once, when the holder is created. onBindViewHolder then loads the bean's
 * image and replaces the click listener each time a row is bound.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.douquyouxi.R;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;

public class ImgProvider extends ItemViewProvider<ImgBean, ImgProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup root) {
        View view = layoutInflater.inflate(R.layout.item_special_list1, root, false);
        // 返回一个ViewHolder
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final ImgBean imgBean) {
        // 把数据显示到View上
        if (imgBean == null) {
            // A null bean leaves the row with whatever image and listener it was last bound with.
            return;
        }

        GlideDisplay.display(viewHolder.ivImg,imgBean.getImg(),R.mipmap.gg);
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation before it is passed to the
                // detail screen.
                GameDetailV8Activity.start(v.getContext(),imgBean.getId()+"");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView ivImg;//点击事件

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after bind so ivImg is set; the height is fixed once per holder, not on each
            // bind.
            setHeight(ivImg);

        }

        // 按屏幕宽度的固定比例设置图片高度
        private void setHeight(View view) {
            float scale = 0.46666667f;
            // On a screen 1080 px wide this is 1080 * 0.46666667, truncated to 504 px.
            int heightPx = (int) (BaseAppUtil.getDeviceWidth(view.getContext()) * scale);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                // With no layout params yet, the width defaults to MATCH_PARENT.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            } else {
                layoutParams.height = heightPx;
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
