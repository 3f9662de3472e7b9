/*
 * Builds a bottom sheet each time show() runs and turns every option tap into one EventBus event,
 * so the share itself happens in whatever subscriber handles ShareOptionEvent.
 */
package com.quasanex.app.huov8.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.douquyouxi.R;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

/** The share sheet: a tapped option is posted as ShareOptionEvent (1 微博 … 5 QQ空间, 6 复制链接). */
public class ShareOptionDialogUtil {
    /**
     * Order matters: index i posts type i+1, so moving an id changes the number its subscribers
     * receive.
     */
    private static final int[] OPTIONS = {R.id.share_sina, R.id.share_wechat, R.id.share_moments,
            R.id.share_qq, R.id.share_qzone, R.id.share_copy};

    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_share_option);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full width and only as tall as its content, pinned to the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < OPTIONS.length; i++) {
            // Copied on each pass so every listener keeps its own number.
            final int type = i + 1;
            dialog.findViewById(OPTIONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new ShareOptionEvent(type));
                }
            });
        }
        dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts no event.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
