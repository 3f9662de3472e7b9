package com.quasanex.app.huov8.ui.btgame;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.ui.fragment.GameFirstClassifyFragment;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.ui.fragment.GameListFragment;

/** The BT分类 tab: the game types of the BT games; a type opens its BT games. */
public class BTGameFirstClassifyFragment extends GameFirstClassifyFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LoadStatusView loadview;

    public BTGameFirstClassifyFragment() {
        super(GameListFragment.TYPE_BT);
    }
}
