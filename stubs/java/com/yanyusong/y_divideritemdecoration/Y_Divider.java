// Stand-in for Y_DividerItemDecoration's Y_Divider (com.yanyusong.y_divideritemdecoration): the lines around one item.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    SideLine left;
    SideLine top;
    SideLine right;
    SideLine bottom;

    /** One side's line: colour, width and the gaps left at its start and end, in dp. */
    static class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
