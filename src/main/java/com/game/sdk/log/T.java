/*
 * Shows a message as a short Toast; showToast does the same as show under a second name.
 */
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class T {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
