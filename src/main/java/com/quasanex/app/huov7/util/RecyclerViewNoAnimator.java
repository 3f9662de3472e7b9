package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/** Item animator without the change animation, so refreshed rows do not flash. */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {
    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
    }
}
