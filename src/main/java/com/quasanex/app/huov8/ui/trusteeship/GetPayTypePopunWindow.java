/*
 * Drop-down popup offering two payment choices. Picking one dismisses the popup and passes a fixed
 * label to the listener: "逗币支付" for the alipay view or "金币支付" for the bank view. setListener must
 * be called before the user taps, since the click handlers call the listener without a null check.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.douquyouxi.R;

public class GetPayTypePopunWindow extends PopupWindow {
 private Activity context;
 private View mView;
      private IListener  listener;
    RecyclerView recyclerView;

    public GetPayTypePopunWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView =inflater.inflate(R.layout.getstr_popwindow1, null);
        recyclerView=mView.findViewById(R.id.recyclerView);
        mView.findViewById(R.id.alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("逗币支付");
            }
        });
        mView.findViewById(R.id.bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("金币支付");
            }
        });

        // A focusable popup with a non-null background, here fully transparent, can be closed by a
        // touch outside it or by the back key.
        setContentView(mView);
        //设置宽度和高度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        //设置PopupWindow背景为透明色
        setBackgroundDrawable(new ColorDrawable(0));

    }
    public void show(View anchor) {

        // Measures the content without limits, then shows it under the anchor, offset 10 pixels
        // lower.
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, 10);
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public    GetPayTypePopunWindow    setListener(IListener  listener){
        this.listener=listener;
        return   this;
    }
    public   interface   IListener{
        void   onSelected(String  type );
    }

}
