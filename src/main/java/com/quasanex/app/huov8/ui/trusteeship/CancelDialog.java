package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.douquyouxi.R;

/**
 * Asks the user to confirm an action, the question being the title. Ok closes it and calls the
 * listener, with an empty text as the dialog asks for none; cancel only closes it.
 */
public class CancelDialog extends Dialog {
    private IListener listener;

    public CancelDialog(Activity context, String title) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_commons);
        ((TextView) findViewById(R.id.commons_dialog_title)).setText(title);
        findViewById(R.id.commons_dialog_negative).setOnClickListener(v -> dismiss());
        findViewById(R.id.commons_dialog_positive).setOnClickListener(v -> {
            dismiss();
            listener.success("");
        });
    }

    public CancelDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public interface IListener {
        void success(String reason);
    }
}
