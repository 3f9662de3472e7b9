/*
 * Gives each RecyclerView item a divider on its bottom and right sides, in one color that comes
 * either from R.color.line or from the caller. getDivider ignores itemPosition, so every item, the
 * last one included, gets the same two lines.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.content.Context;

import com.douquyouxi.R;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * RecyclerView的分割线(默认样式)。
 */
public class DividerItemDecoration extends Y_DividerItemDecoration {
    private Context context;
    int color;

    public DividerItemDecoration(Context context) {
        super(context);
        this.context = context;
        color = context.getResources().getColor(R.color.line);
    }

    /**
     * color is an already resolved color value, not a resource id, and it is handed straight to
     * the builder.
     */
    public DividerItemDecoration(Context context,int color) {
        super(context);
        this.context = context;
        this.color = color;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true,color,1f,0,0)
                    .setRightSideLine(true, color, 1f, 0, 0)
                    .create();


        return divider;
    }



}
