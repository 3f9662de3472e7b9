// Stand-in for adtextviewlib's SizeUtil (com.brioal.adtextviewlib.util): dp to pixels.
package com.brioal.adtextviewlib.util;

import android.content.Context;

public class SizeUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
