// Stand-in for the com.liang530 library's BasePhone: opens the dialer.
package com.liang530.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BasePhone {

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
