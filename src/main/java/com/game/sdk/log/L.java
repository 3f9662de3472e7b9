/*
 * Thin wrappers over android.util.Log with the caller's tag: log and info both write at info
 * level, debug at debug level.
 */
package com.game.sdk.log;

import android.util.Log;

/** The SDK's log lines. */
public class L {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
