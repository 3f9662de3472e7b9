/*
 * A one-button notice on the shared dialog_commons layout that shows the verification policy text.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/** Shows the anti-addiction policy behind real-name verification. */
public class DialogVerifyPolicy extends Dialog {

    public DialogVerifyPolicy(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_commons);
        ((TextView) findViewById(R.id.commons_dialog_title)).setText(R.string.commons_policy_title);
        ((TextView) findViewById(R.id.commons_dialog_msg)).setText(R.string.commons_policy_msg);
        // The negative button is hidden, so the remaining button, which only dismisses, is the
        // single button left.
        findViewById(R.id.commons_dialog_negative).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.commons_dialog_positive);
        ok.setText(R.string.commons_policy_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
