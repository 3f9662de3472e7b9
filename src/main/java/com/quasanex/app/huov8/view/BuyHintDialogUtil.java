/*
 * Builds and shows a fresh two-button dialog on each call, filling the shared common layout with
 * the buy-hint title, message and ok label.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.douquyouxi.R;

/** Shows the buying rules and asks the buyer to confirm before the order is placed. */
public class BuyHintDialogUtil {

    public interface Listener {
        void ok();

        void cancel();
    }

    public void show(Context context, final Listener listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_commons);
        ((TextView) dialog.findViewById(R.id.commons_dialog_title)).setText(R.string.deal_buy_hint_title);
        ((TextView) dialog.findViewById(R.id.commons_dialog_msg)).setText(R.string.deal_buy_hint_msg);
        ((TextView) dialog.findViewById(R.id.commons_dialog_positive)).setText(R.string.deal_buy_hint_ok);
        // Dismiss comes first, so the dialog is already closing when the listener runs.
        dialog.findViewById(R.id.commons_dialog_positive).setOnClickListener(v -> {
            dialog.dismiss();
            listener.ok();
        });
        // A back press closes the dialog through Dialog's own cancel and calls neither method.
        dialog.findViewById(R.id.commons_dialog_negative).setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        dialog.show();
    }
}
