/*
 * Drop-down popup for choosing a time range. Three options report a label and a type code (0, 1 or
 * 2) to the IListener, and a background view only closes the popup. The type passed to the
 * constructor marks the current choice by showing one of three images. All content is built in the
 * constructor, so callers only need setListener and then show(anchor).
 */
package com.quasanex.app.huov8.ui.newgame;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.douquyouxi.R;

public class GetTimePopunWindow extends PopupWindow {

    private Activity context;
    private View mView;
    private IListener listener;
    /**
     * type 2 shows img3, 1 shows img2, and any other value, 0 included, shows img1; these match
     * the codes t3, t2 and t1 send.
     */
    public GetTimePopunWindow(Activity context, int type) {
        super(context);
        this.context = context;
        LayoutInflater inflater =(LayoutInflater)(this.context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.getstr_popwindow2, null);

        ImageView img1=mView.findViewById(R.id.img1);
        ImageView img2=mView.findViewById(R.id.img2);
        ImageView img3=mView.findViewById(R.id.img3);
        if(type==2){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.VISIBLE);
        }else if(type==1){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.GONE);
        }else{
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
        }

        mView.findViewById(R.id.t3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window closes before the listener runs, and setListener must have been
                // called first.
                dismiss();
                // t3 sends 2, t2 sends 1 and t1 sends 0, the same codes the constructor uses to
                // mark the current choice.
                listener.onSelected("昨天",2);
            }
        });
        mView.findViewById(R.id.t2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
               listener.onSelected("今天",1);
            }
        });
        mView.findViewById(R.id.t1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             dismiss();
                listener.onSelected("一周内",0);
            }
        });

        // Tapping this view closes the popup without calling the listener.
        mView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable plus a non-null transparent background (color 0) lets the window take focus
        // while the layout supplies everything visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(View view){

        // Measures the content with unspecified sizes, then anchors the popup below view, moved
        // down 10 pixels and not sideways.
        getContentView().measure(0,0);
        showAsDropDown(view,0,10);
    }
public interface IListener{
    void onSelected(String time, int type);
}
    /**
     * Returns this so setListener can be chained before show.
     */
    public GetTimePopunWindow setListener(IListener listener) {
        this.listener = listener;
        return this;
    }



}
