/*
 * Builds and shows a one-off dialog on the shared dialog_commons layout, filling its title, its
 * message and its two buttons for a claimed gift code.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.douquyouxi.R;
import com.game.sdk.log.T;
import com.liang530.utils.BaseAppUtil;

/** Shows a claimed gift code with a button to copy it. */
public class DialogGiftUtil {

    /**
     * Both buttons end in dismiss(), and onDismiss is attached as the dialog's dismiss listener.
     * So it runs after closing, after copying, and whenever the dialog is dismissed any other way;
     * a null onDismiss attaches no listener.
     */
    public void showGiftDialog(final Context context, final String giftCode, String gameId, DialogInterface.OnDismissListener onDismiss) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_commons);
        ((TextView) dialog.findViewById(R.id.commons_dialog_title)).setText("领取成功");
        ((TextView) dialog.findViewById(R.id.commons_dialog_msg)).setText("礼包码：" + giftCode);
        Button close = dialog.findViewById(R.id.commons_dialog_negative);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button copy = dialog.findViewById(R.id.commons_dialog_positive);
        copy.setText("复制");
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same giftCode shown in the message, confirms with a toast, and only
                // then closes the dialog.
                BaseAppUtil.copyToClipboard(context, giftCode);
                T.show(context, "复制成功");
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }
}
