/*
 * Dialog that shows two rate lines built from decimal strings, with the percentage part set in a
 * colored font through Html.fromHtml. The rates are fixed at construction and rendered once, in
 * init, when the dialog is first created.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.douquyouxi.R;

public class RateDetailDialog extends Dialog {

    private Activity context;
    private String sf;
    private String xf;

    public RateDetailDialog(Activity context, String sf, String xf) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.sf = sf;
        this.xf = xf;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.ratedetail, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        TextView scTv = view.findViewById(R.id.sc);
        TextView xcTv = view.findViewById(R.id.xc);

        // Each string is parsed as a double and multiplied by 100, so "0.5" becomes "50.0%". A
        // null or non-numeric value throws here, during onCreate.
        scTv.setText(Html.fromHtml("【首冲送逗币<font color=\"#ff0202\">" + Double.parseDouble(sf) * 100 + "%</font>】"));
        xcTv.setText(Html.fromHtml("【续冲送逗币<font color=\"#ff0202\">" + Double.parseDouble(xf) * 100 + "%</font>】"));

        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 80% of the screen width.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        window.setAttributes(p);
    }

    IListener listener;

    public interface IListener {
        void success(String str);
    }

    public RateDetailDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

}
