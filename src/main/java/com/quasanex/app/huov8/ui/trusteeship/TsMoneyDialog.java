/*
 * Shows a deposit payment dialog that displays two balances, lets the user pick a payment type and
 * posts the entered amount to the managepayptb endpoint. On a 200 reply it dismisses itself and
 * reports the amount and type to an IListener. Views are created in init() from onCreate, so they
 * exist only after the first show(); setPtb() and show() write the balances into them. A separate
 * link opens MyWalletActivity and closes the dialog.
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

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.MyWalletActivity;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

public class TsMoneyDialog extends Dialog {
    private Activity context;
    private double ptb;
    private double gold;
    TextView ptbTv;
    TextView goldTv;

    /**
     * 0 stands for the payment label checked in onSelected and 1 for any other. It starts at 0, so
     * the local balance check applies until another type is picked.
     */
    int paytype = 0;

    public double getPtb() {
        return ptb;
    }
    /**
     * Before the dialog is first shown, ptbTv is still null, so only the fields change and show()
     * writes the stored values later. goldTv is not refreshed here.
     */
    public void setPtb(double ptb,double gold) {
        this.ptb = ptb;
        this.gold = gold;
        if (ptbTv != null)
            ptbTv.setText(ptb+"");
    }

    public TsMoneyDialog(Activity context, double ptb,double gold) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.gold = gold;
        this.ptb = ptb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.tsmoney_dialog, null);

        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        ptbTv = view.findViewById(R.id.ptb);
        goldTv = view.findViewById(R.id.gold);
        final TextView typestr = view.findViewById(R.id.typestr);
        final EditText yajin = view.findViewById(R.id.editText);
        Button button = view.findViewById(R.id.btn_pay);
        //选择支付方式
        view.findViewById(R.id.type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked label decides the type: the exact label compared below gives 0 and
                // anything else gives 1. Picking a different entry, for example, sets 1 and
                // replaces typestr's text with that label.
                new GetPayTypePopunWindow(context).setListener(new GetPayTypePopunWindow.IListener() {
                    @Override
                    public void onSelected(String s) {
                        if (s.equals("逗币支付"))
                            paytype = 0;
                        else
                            paytype = 1;
                        typestr.setText(s);
                    }
                }).show(v.findViewById(R.id.type));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yajin.getText().toString().length() < 0) {
                    T.show(context, "请输入押金");
                } else if (yajin.getText().toString().length() == 0) {
                    T.show(context, "请输入押金");
                } else {
                    // Only type 0 is checked against the local ptb balance. An entry of 50 with
                    // ptb 30.0 shows the shortage toast and sends nothing. Type 1 relies on the
                    // server, which answers 213 when funds are short.
                    if (paytype == 0 && Integer.parseInt(yajin.getText().toString())>ptb){
                        T.show(context, "逗币余额不足");
                        return;
                    }
                    HttpParams params = AppApi.getCommonHttpParams("managepayptb");
                    params.put("money", yajin.getText().toString());
                    params.put("reward_type", paytype);
                    // The amount is sent as the typed text and the chosen type as reward_type.
                    NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.getUrl("managepayptb"), new HttpJsonCallBackDialog<JSONObject>() {
                        @Override
                        public void onDataSuccess(JSONObject object) {
                            // Only code 200 closes the dialog and notifies the listener, passing
                            // the same text and type that were sent. Code 213 shows a shortage
                            // toast and keeps the dialog open, and other codes do nothing.
                            if (object.getInteger("code") == 200) {
                                TsMoneyDialog.this.dismiss();
                                listener.success(yajin.getText().toString(),paytype);
                            } else if (object.getInteger("code") == 213) {
                                T.show(context, "金币余额不足");
                            }

                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg, String body) {
                            T.show(context, "网络连接失败，请稍后重试");
                        }
                    });
                }
            }
        });
        view.findViewById(R.id.goPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.start(context);
                dismiss();
            }
        });
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen width, so a 1080 px screen gives 864 px; the height keeps the
        // window's own value.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }

    IListener listener;

    public TsMoneyDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public interface IListener {
        /**
         * @param money    押金的金额
         * @param paytype 0——逗币支付，其他方式为1
         */
        void success(String money, int paytype);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, which creates ptbTv and goldTv, so they
        // can only be written after it.
        super.show();
        ptbTv.setText(ptb+"");
        goldTv.setText(gold+"");
    }
}
