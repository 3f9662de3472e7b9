// Stand-in for the com.liang530 library's L: debug logging.
package com.liang530.log;

import android.util.Log;

public class L {

    public static void log(String msg) {
        Log.d("L", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
