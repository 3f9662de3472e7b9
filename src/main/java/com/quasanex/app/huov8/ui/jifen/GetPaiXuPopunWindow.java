/*
 * A drop-down popup that lists five sort orders, marks the current one and reports the one chosen.
 * The constructor takes the current order code, 1 to 5, and shows only the matching check image.
 * It wires options t1 to t5 to dismiss the popup and call the listener with a label and the same
 * code. A code the caller receives can therefore be passed back as type to mark that order next
 * time. show places the popup under an anchor view, and setListener returns the popup so calls can
 * be chained.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.douquyouxi.R;

/**
 * 排序方式选择弹窗
 */
public class GetPaiXuPopunWindow extends PopupWindow {
    private Activity context;
    private View mView;
    private GetPaiXuPopunWindow.IListener listener;

    /**
     * label is the text shown for the option. order is its code, 1 to 5, numbered the same way as
     * the constructor's type.
     */
    public interface IListener {
        void onSelected(String label, int order);
    }

    public GetPaiXuPopunWindow(Activity context, int type) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with no parent, so its root's own layout parameters are not
        // applied. The popup sizes it with setWidth and setHeight below.
        mView = inflater.inflate(R.layout.getstr_popwindow3, null);

        ImageView img1 = mView.findViewById(R.id.img1);
        ImageView img2 = mView.findViewById(R.id.img2);
        ImageView img3 = mView.findViewById(R.id.img3);
        ImageView img4 = mView.findViewById(R.id.img4);
        ImageView img5 = mView.findViewById(R.id.img5);




        // For type 1 to 5, exactly one image becomes visible; for example, type 4 shows only img4.
        // Any other value leaves all five as the layout defines them.
        if (type == 1) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.GONE);
        }else  if(type == 2){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.GONE);
        }else  if(type == 3){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.GONE);
        }else  if(type == 4){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.VISIBLE);
            img5.setVisibility(View.GONE);
        }else  if(type == 5){
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.VISIBLE);
        }


        // Each option dismisses the popup first and then reports its label and code. setListener
        // must have been called before any option is tapped, because the field is null until then.
        mView.findViewById(R.id.t1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("综合排序",1);
            }
        });
        mView.findViewById(R.id.t2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("销量排序",2);
            }
        });
        mView.findViewById(R.id.t3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("上架时间排序",3);
            }
        });

        mView.findViewById(R.id.t4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("价格从高到低",4);
            }
        });
        mView.findViewById(R.id.t5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSelected("价格从低到高",5);
            }
        });

        // Tapping the area with id view closes the popup without calling the listener, so the
        // caller's order stays as it was.
        mView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take focus, so the back key closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        // The content is measured with no size limits before showing. showAsDropDown then places
        // the popup 10 pixels below the anchor.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, 10);
    }

    public GetPaiXuPopunWindow setListener(GetPaiXuPopunWindow.IListener listener) {
        this.listener = listener;
        return this;
    }
}
