package com.quasanex.app.huov8.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A grid nested in a list: it takes the height of all its rows and leaves scrolling to the list. */
public class WrapContentGLManager extends GridLayoutManager {
    public WrapContentGLManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
