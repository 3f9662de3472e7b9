// Stand-in for the com.liang530 library's T: short toasts.
package com.liang530.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        show(context, msg);
    }
}
