/*
 * Starts a view intent on a QQ chat URI with the number appended; if no app handles it,
 * startActivity throws ActivityNotFoundException and a toast asks the user to install QQ.
 */
package com.quasanex.app.huov7.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.game.sdk.log.T;

/** Opens a QQ chat with the customer-service number. */
public class ServiceQqAdapter {

    public static void openQq(Context context, String qq) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            T.show(context, "请先安装QQ");
        }
    }
}
