/*
 * Dialog that shows an amount, posts it to the deposit/quit endpoint when ok is tapped, and
 * reports back through an IListener. The constructor stores the activity and amount, onCreate
 * builds the view through init, and show rewrites the amount text each time. On success the dialog
 * closes and the listener receives the text typed in the edit field; on failure it only closes.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.json.JSONObject;

public class OutTsMoneyDialog extends Dialog {

    TextView ptbTv;

    private Activity context;
    /**
     * Shown in ptbTv and sent as the money parameter; setPtb changes it for the next show or tap.
     */
    private int ptb;

    public int getPtb() {
        return ptb;
    }

    public void setPtb(int ptb) {
        this.ptb = ptb;
    }

    public OutTsMoneyDialog(Activity context, int ptb) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.ptb = ptb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.outtsmoney_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        ptbTv = view.findViewById(R.id.money);
        ptbTv.setText(ptb + "");

        final EditText yajin = view.findViewById(R.id.editText);

        Button ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HttpParams params = AppApi.getCommonHttpParams("deposit/quit");
                // The posted money is ptb, not the edit field's text.
                params.put("money", ptb);

                NetRequest.request(this)
                        .setParams(params)
                        .setShowErrorToast(true)
                        .post(AppApi.getUrl("deposit/quit"), new HttpJsonCallBackDialog<JSONObject>() {
                            @Override
                            public void onDataSuccess(JSONObject data) {
                                dismiss();
                                // listener is read here, so setListener must be called before a
                                // successful response arrives, or this line fails on null.
                                listener.success(yajin.getText().toString());
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                                dismiss();
                            }
                        });

            }
        });

        Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        window.setAttributes(p);
    }

    IListener listener;

    public interface IListener {
        void success(String amount);
    }

    public OutTsMoneyDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate the first time, so ptbTv exists by now. Rewriting it here
        // picks up a setPtb made after the dialog was built.
        ptbTv.setText(ptb+"");
    }

}
