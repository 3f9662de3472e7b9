package com.quasanex.app.huov7.util;

import android.os.Handler;
import android.os.Looper;

/** Drops a second tap that comes before the main thread has finished handling the first one. */
public class ButtonUtil {
    private static final ButtonUtil INSTANCE = new ButtonUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean busy;

    public static ButtonUtil getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick() {
        if (busy) {
            return true;
        }
        busy = true;
        handler.post(() -> busy = false);
        return false;
    }
}
