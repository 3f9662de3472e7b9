/*
 * Dialog where the user enters a deposit, checks it against a minimum and a caller-supplied
 * balance, and posts it to deposit/save. A successful reply closes the dialog and passes the
 * entered text to the listener from setListener; a failure only shows a toast. Another link opens
 * the wallet screen and closes the dialog. init builds the views during onCreate, and show then
 * fills in the balance.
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
import com.quasanex.app.huov8.ui.MyWalletActivity;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.json.JSONObject;

/**
 * 押金输入对话框
 */
public class TsYaJinDialog extends Dialog {


    public int getPtb() {
        return ptb;
    }

    /**
     * Balance given by the caller, fixed for the dialog's life; it is both displayed and used as
     * the upper limit.
     */
    private int ptb;

    private Activity context;

    public TsYaJinDialog(Activity context,int _ptb) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.ptb = _ptb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }



    TextView ptbTv;
    public void init() {

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.tsyajin_dialog, null);
        this.setContentView(contentView);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();

        ptbTv = contentView.findViewById(R.id.ptb);

        final EditText yajin = contentView.findViewById(R.id.editText);
        Button payView = contentView.findViewById(R.id.btn_pay);
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: empty, below 200, above ptb. With ptb at 150, no amount
                // can pass, since every value of 200 or more exceeds it.
                if(yajin.getText().toString().length()==0){
                    T.show(context,"请输入押金");
                    return;
                }
                if(Integer.parseInt(yajin.getText().toString()) < 200){
                    T.show(context,"押金最低不能低于200逗币");
                    return;
                }

                if(Integer.parseInt(yajin.getText().toString()) > ptb){
                    T.show(context,"逗币余额不足");
                    return;
                }

                HttpParams params = AppApi.getCommonHttpParams("deposit/save");
                // The amount is sent as the raw entered text, not the parsed number.
                params.put("money", yajin.getText().toString());
                NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.getUrl("deposit/save"),new HttpJsonCallBackDialog<JSONObject>(){

                    @Override
                    public void onDataSuccess(JSONObject jsonObject) {
                        TsYaJinDialog.this.dismiss();
                        // The listener gets the text as it reads from the field after the reply
                        // arrives.
                        listener.success(yajin.getText().toString());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg,String errorData) {
                        T.show(context, "网络连接失败，请稍后重试");
                    }
                });
            }
        });

        TextView goPay = contentView.findViewById(R.id.goPay);
        goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.start(context);
                TsYaJinDialog.this.dismiss();
            }
        });

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated to an int; a 1080-pixel-wide display
        // gives 864.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
        dialogWindow.setAttributes(lp);
    }


    public interface IListener{
        void success(String yajin);
    }

    IListener listener;
    public TsYaJinDialog setListener(IListener _listener){
        this.listener = _listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show, which creates the dialog and runs init if needed, so ptbTv
        // exists by now.
        ptbTv.setText(ptb+"");
    }
}
