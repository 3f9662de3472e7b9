/*
 * showDialog keeps the dialog it opens and dismissDialog closes that one; when no dialog was
 * opened, dismissing does nothing.
 */
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** The loading dialog shown while a request runs; shown only over an activity. */
public class LoadWaitDialogUtil {
    private final boolean cancelable;
    private final String msg;
    private ProgressDialog dialog;

    public LoadWaitDialogUtil(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.msg = msg;
    }

    public void showDialog(Context context) {
        if (context instanceof Activity) {
            // Indeterminate spinner; a null msg falls back to the default loading text, and
            // cancelable decides whether back can close it.
            dialog = ProgressDialog.show(context, null, msg == null ? "加载中..." : msg, true, cancelable);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
