// Stand-in for SwipeBackHelper's page (com.jude): holds whether swipe-back is enabled.
package com.jude.swipbackhelper;

public class SwipeBackPage {
    private boolean enable = true;

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isSwipeBackEnable() {
        return enable;
    }
}
