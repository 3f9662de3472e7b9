/*
 * Shows one game list category as a paged RecyclerView with pull-to-refresh. MVCSwipeRefreshHelper
 * drives the paging: refresh and load-more call getPageData with a page number. Each reply goes
 * back through resultLoadData together with the adapter's items list. The first page gets a header
 * row, and the page count is derived from the server's total count and the page size of 20.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.ListHeadBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.ListHeadViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BTSingleFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * items backs the adapter and is handed to the refresh helper with each result. pageItems is a
     * reusable buffer holding only the latest page.
     */
    private Items items = new Items();

    private Items pageItems = new Items();


    BaseRefreshLayout baseRefreshLayout;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_list);
        setupUI();
    }
    private void setupUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that item changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);

        multiTypeAdapter = new MultiTypeAdapter(items);
        // Both row types are registered so the header bean and game beans can share one list.
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider(true));
        multiTypeAdapter.register(ListHeadBean.class, new ListHeadViewProvider());


        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Starts the first load, which reaches getPageData through the listener set just above.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("head_type", 1);
        params.put("page", requestPageNo);
        // The offset of 20 is the page size, and it must match the 20.0 divisor used to compute
        // pageCount.
        params.put("category", 3);
        params.put("offset", 20);
        NetRequest.with(this).params(params)
                .post(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if(data != null && data.getData() != null && data.getData().getList() != null) {
                            // Rounds up the total number of pages. For example, a count of 45
                            // gives 45 / 20.0 = 2.25, which becomes 3 pages; a count of 0 gives 0.
                            int pageCount = (int)Math.ceil(data.getData().getCount() / 20.0);
                            // Clears the buffer first because it is reused, so rows from the
                            // previous page are not passed on again.
                            pageItems.clear();
                            // Only page 1 gets the header, at index 0, so refreshed lists start
                            // with it and later pages do not repeat it.
                            if (requestPageNo == 1) {
                                pageItems.add(0,new ListHeadBean(R.mipmap.djb,"星游BT榜","根据玩家口碑排行"));
                            }
                            pageItems.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items,pageItems,pageCount);
                        } else {
                            // A reply without a list passes an empty list and requestPageNo - 1 as
                            // the page count. For example, page 1 reports 0 pages.
                            baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int t, String strMsg, String data) {
                        // A JSON-level result and a network failure both pass a null list and a
                        // null page count to the helper.
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }
                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }
                });
    }

}
