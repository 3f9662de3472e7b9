/*
 * Pages through the gifts for the game id in the arguments, twenty at a time, inside a
 * swipe-refresh list. newInstance stores the id. onCreateViewLazy registers
 * GiftListItemViewProviderV8, hands the adapter to the helper and calls refresh(). getPageData
 * posts a JSON request bean to gift/list and reports each page and the page count through
 * resultLoadData.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.model.GiftListRequestBean;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The gifts of one game (the 礼包 tab), or of all games when no game id is given (the gift centre). */
public class GiftListFragment extends AutoLazyFragment implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;
    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;

    /**
     * A null gameId is stored as it is and becomes the request bean's game id.
     */
    public static GiftListFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        GiftListFragment fragment = new GiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The view provider receives the adapter itself, alongside registering with it.
        adapter.register(GiftListItem.class, new GiftListItemViewProviderV8(adapter));
        refreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swipe_refresh), "暂无礼包");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        GiftListRequestBean requestBean = new GiftListRequestBean();
        requestBean.setGameid(getArguments().getString("gameId"));
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        // The serialised bean becomes the request, and the auth key from this same build goes to
        // the callback, so every page gets its own build and callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GiftListBean> callback = new HttpCallbackDecode<GiftListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListBean data) {
                // Ceiling division: a count of 21 gives (21 + 19) / 20 = 2 pages, 20 gives 1, and
                // 0 gives 0.
                refreshLayout.resultLoadData(items, data.getList(), (data.getCount() + PAGE_SIZE - 1) / PAGE_SIZE);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base failure handling, a null list and a null count end the load in
                // the helper.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        RxVolley.post(AppApi.getUrl("gift/list"), httpParamsBuild.getHttpParams(), callback);
    }
}
