/*
 * Shows a fragment built lazily, with a list in a pull-to-refresh container, and tells its adapter
 * whether this is the first tab. The tab comes from the "position" argument or from setPosition.
 * The fragment listens for page requests but loads nothing for them.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TestNewGameAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainTestNewGameFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    BaseRefreshLayout refreshLayout;

    TestNewGameAdapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // setupViews uses recyclerView and ptrRefresh, so it runs only after the layout is set.
        setContentView(R.layout.fragment_main_test_new_game);

        setupViews();

    }
    private int position;

    private void setupViews() {
        refreshLayout=new UltraRefreshLayout(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter=new TestNewGameAdapter();
        // The adapter is handed to the refresh wrapper, not set on recyclerView directly here.
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        // An argument overrides any earlier setPosition value, and a missing key gives 0. With no
        // arguments a stored value survives. For example, setPosition(2) before creation gives
        // setFirstTab(false).
        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt("position", 0);
        }
        setPosition(position);
    }
    public void setPosition(int position) {
        this.position = position;
        // Before setupViews the adapter is null, so the value is only stored until setupViews
        // applies it.
        if(adapter != null){
            adapter.setFirstTab(position == 0);
        }
    }

    @Override
    public void getPageData(int currentPage) {
        // nothing is loaded per page here
    }
}
