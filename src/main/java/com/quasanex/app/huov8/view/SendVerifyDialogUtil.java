/*
 * Shows the shared common dialog with its input field and send button turned on; send posts the
 * mobile number to sms/send, and ok passes the typed code to the listener. Ok accepts any
 * non-empty text whether or not send was tapped.
 */
package com.quasanex.app.huov8.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;

/**
 * Asks for the SMS code sent to the user's mobile and hands it to the listener; "获取验证码" has the
 * backend send a (new) code to that number.
 */
public class SendVerifyDialogUtil {

    public interface UpdateTextDialogListener {
        void ok(String smsCode);

        void cancel();
    }

    /**
     * The mobile number is put into the message string as a format argument, and the same value
     * goes to the request.
     */
    public void showDialog(final Activity activity, String mobile, final UpdateTextDialogListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_commons);
        ((TextView) dialog.findViewById(R.id.commons_dialog_title)).setText(R.string.commons_sms_title);
        ((TextView) dialog.findViewById(R.id.commons_dialog_msg)).setText(activity.getString(R.string.commons_sms_msg, mobile));
        final EditText input = dialog.findViewById(R.id.commons_dialog_input);
        input.setVisibility(View.VISIBLE);
        View send = dialog.findViewById(R.id.commons_dialog_send);
        send.setVisibility(View.VISIBLE);
        // Each tap sends a new request; nothing here disables the button or counts down between
        // taps.
        send.setOnClickListener(v -> sendCode(activity, mobile));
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
                // Leading and trailing spaces are dropped, so " 1234 " is passed as "1234"; text
                // made only of spaces counts as empty.
                String code = input.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(activity, R.string.commons_sms_empty, Toast.LENGTH_SHORT).show();
                    // Returning without dismissing keeps the dialog open so the user can still
                    // type the code.
                    return;
                }
                dialog.dismiss();
                listener.ok(code);
            }
        });
        dialog.show();
    }

    private void sendCode(final Activity activity, String mobile) {
        // The same path string is used for the common parameters and for the URL.
        HttpParams params = AppApi.getCommonHttpParams("sms/send");
        params.put("mobile", mobile);
        NetRequest.request(activity).setParams(params).setShowErrorToast(true)
                .send(AppApi.getUrl("sms/send"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject json) {
                        // Only the success toast is raised here; failures are left to the request,
                        // which has error toasts turned on.
                        Toast.makeText(activity, R.string.commons_sms_sent, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
