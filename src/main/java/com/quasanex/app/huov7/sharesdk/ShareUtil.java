package com.quasanex.app.huov7.sharesdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a ShareDataEvent through ShareSDK to the platform it names (WeChat friends when it names
 * none); the outcome goes to the listener.
 */
public class ShareUtil {
    /** What the share is for, e.g. "邀请好友"; the title of a share that has none. */
    private static String shareTitle;

    public static void setShareTitle(String title) {
        shareTitle = title;
    }

    public void share(Context context, ShareDataEvent event, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(TextUtils.isEmpty(event.title) ? shareTitle : event.title);
        params.setTitleUrl(event.titleUrl != null ? event.titleUrl : event.url);
        params.setText(event.text);
        params.setUrl(event.url);
        params.setSiteUrl(event.siteUrl != null ? event.siteUrl : event.url);
        int image = event.imageRes != 0 ? event.imageRes : event.imageResId != 0 ? event.imageResId : event.iconResId;
        if (image != 0) {
            params.setImageData(BitmapFactory.decodeResource(context.getResources(), image));
        }
        Platform platform = ShareSDK.getPlatform(event.platform != null ? event.platform : Wechat.NAME);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
