/*
 * TextView used as a picker column; each setter re-renders, so the two may be called in any order.
 */
package com.quasanex.app.huov8.util.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A picker column: shows the entry of its list at the chosen position.
 */
public class LoopView extends TextView {
    private ArrayList<String> dataList = new ArrayList<String>();
    private int position;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(ArrayList<String> dataList) {
        // The caller's list is kept, not copied; later edits to it show only after the next setter
        // call.
        this.dataList = dataList;
        showPosition();
    }

    public void setInitPosition(int position) {
        this.position = position;
        showPosition();
    }

    private void showPosition() {
        // Past the end shows empty text: position 3 of a 3-entry list gives "".
        setText(position < dataList.size() ? dataList.get(position) : "");
    }
}
