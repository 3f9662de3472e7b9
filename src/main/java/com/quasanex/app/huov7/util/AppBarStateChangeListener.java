/*
 * Maps every offset callback to a state and forwards only real changes to onStateChanged.
 */
package com.quasanex.app.huov7.util;

import android.support.design.widget.AppBarLayout;

/** Reports an AppBarLayout's state (expanded, collapsed, in between) each time it changes. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Null until the first callback, so the first offset always triggers onStateChanged.
     */
    private State currentState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With a total scroll range of 300, an offset of -300 gives COLLAPSED, -120 gives IDLE and
        // 0 gives EXPANDED.
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
