package com.quasanex.app.huov7.adapter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The list of MainTestNewGameFragment. The fragment loads no page, so the list stays empty; it only
 * learns whether it is its host's first tab.
 */
public class TestNewGameAdapter extends MultiTypeAdapter {
    private boolean firstTab;

    public TestNewGameAdapter() {
        super(new Items());
    }

    public void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
    }
}
