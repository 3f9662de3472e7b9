package com.quasanex.app.huov8.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quasanex.app.huov7.R;

/** Asks for the SMS code sent to the user's bound mobile and hands it to the listener. */
public class SendVerifyDialogUtil {

    public interface UpdateTextDialogListener {
        void ok(String smsCode);

        void cancel();
    }

    public void showDialog(final Activity activity, String mobile, final UpdateTextDialogListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_commons);
        ((TextView) dialog.findViewById(R.id.commons_dialog_title)).setText(R.string.commons_sms_title);
        ((TextView) dialog.findViewById(R.id.commons_dialog_msg)).setText(activity.getString(R.string.commons_sms_msg, mobile));
        final EditText input = (EditText) dialog.findViewById(R.id.commons_dialog_input);
        input.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.commons_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        dialog.findViewById(R.id.commons_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(activity, R.string.commons_sms_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                listener.ok(code);
            }
        });
        dialog.show();
    }
}
