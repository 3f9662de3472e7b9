/*
 * Inflates the game-detail deal layout when the fragment is first shown lazily; it loads no data
 * and reads no arguments.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

public class GameDetailDealFragment extends AutoLazyFragment {
    public static GameDetailDealFragment newInstance() {
        // The bundle stays empty, but setting it still makes getArguments() return a non-null
        // bundle.
        Bundle args = new Bundle();

        GameDetailDealFragment fragment = new GameDetailDealFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);
        setContentView(R.layout.fragment_game_detail_deal);
    }
}
