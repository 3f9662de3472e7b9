/*
 * Shows a small drop-down of two payout choices below a given view. Tapping either choice closes
 * the window and sends its fixed label to the listener set by setListener. Because the window is
 * focusable and has a transparent background, a touch outside it or the back key closes it.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.douquyouxi.R;

public class GetStrPopunWindow extends PopupWindow {
    private Activity context;
    private View mView;

    RecyclerView recyclerView;

    public GetStrPopunWindow(Activity context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.getstr_popwindow, null);

        this.recyclerView = mView.findViewById(R.id.recyclerView);

        mView.findViewById(R.id.alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice dismisses the window, then passes its label. setListener must be
                // called before show, because the taps call the listener directly.
                dismiss();
                listener.onSelected("到账支付宝");
            }
        });

        mView.findViewById(R.id.bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onSelected("到账银行卡");
            }
        });

        setContentView(mView);
		/* 设置弹出窗口的宽和高 */
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        // The transparent drawable gives the window a background without drawing one, and together
        // with focusable this lets outside touches close the popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void show(View parent) {
        // Measuring first gives the content a size for the wrap-content window, which is then
        // placed under parent and moved 10 pixels down.
        mView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(parent, 0, 10);
    }


    private IListener listener;

    /**
     * Returns this so that setListener and show can be chained in one expression.
     */
    public GetStrPopunWindow setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public interface IListener{
        void onSelected(String label);
    }
}
