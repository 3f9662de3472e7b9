/*
 * Shows a two-column grid of StartServerInfo cards that are supplied from outside rather than
 * fetched. Callers push rows through setData into a staging list. When the refresh helper asks for
 * a page, getPageData hands that staging list over as the whole result and reports it as a single
 * page.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov8.provider.StartServerInfoViewProviderV8;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class KaifuFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * items backs the adapter and is passed to the helper as the target list. newitems collects
     * rows from setData until getPageData passes them on.
     */
    private Items items = new Items();
    private Items newitems = new Items();

    public static KaifuFragment newInstance() {

        Bundle args = new Bundle();

        KaifuFragment fragment = new KaifuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swipeRefresh);
        // Only the pull gesture is disabled; the refresh() call below is still made to start the
        // first load.
        swipeRefresh.setEnabled(false);//取消刷新功能

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(StartServerInfo.class, new StartServerInfoViewProviderV8());
        int padding = SizeUtil.dpToPx(mContext, 10);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter and listener are set before refresh(), so any load it starts reaches this
        // fragment's getPageData and adapter.
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    /**
     * Appends to the staging list. A null list adds nothing, and repeated calls accumulate because
     * newitems is not cleared here.
     */
    public void setData(List<StartServerInfo> list) {
        if (list != null) {
            newitems.addAll(list);
        } else {
            newitems.addAll(new ArrayList<StartServerInfo>());
        }
    }

    @Override
    public void getPageData(int page) {
        // The page argument is ignored. Whatever setData collected is delivered at once with a
        // total page count of 1, so there is never a second page.
        baseRefreshLayout.resultLoadData(items, newitems, 1);
    }
}
