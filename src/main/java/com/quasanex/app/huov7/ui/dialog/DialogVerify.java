/*
 * A dialog on the shared dialog_commons layout that asks for real-name verification and passes
 * both button clicks to one listener. Neither button dismisses the dialog itself, so closing it is
 * up to the listener.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/** Tells the user that real-name verification is needed; the listener decides what the two buttons do. */
public class DialogVerify extends Dialog {
    /**
     * Read on every click, so it must be set before either button is pressed; a later call
     * replaces it.
     */
    private OnDialogVerifListener listener;

    public interface OnDialogVerifListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public DialogVerify(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_commons);
        ((TextView) findViewById(R.id.commons_dialog_title)).setText(R.string.commons_verify_title);
        ((TextView) findViewById(R.id.commons_dialog_msg)).setText(R.string.commons_verify_msg);
        TextView positive = findViewById(R.id.commons_dialog_positive);
        positive.setText(R.string.commons_verify_go);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick();
            }
        });
        findViewById(R.id.commons_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick();
            }
        });
    }

    /**
     * Returns this so the setter can be chained before show().
     */
    public DialogVerify setListener(OnDialogVerifListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This name and setOnVerifyListener both delegate to setListener, so whichever setter is
     * called last decides the listener.
     */
    public DialogVerify setOnDialogVerifListener(OnDialogVerifListener listener) {
        return setListener(listener);
    }

    public DialogVerify setOnVerifyListener(OnDialogVerifListener listener) {
        return setListener(listener);
    }
}
