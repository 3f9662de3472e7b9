/*
 * Shows a paged list of games under a fixed header, loaded from the game/list endpoint with
 * category 1 and pages of 20. setupUI builds the RecyclerView, registers a view provider for games
 * and another for the header, and hands the adapter to a swipe-refresh helper, with this fragment
 * as its page listener, before starting a refresh. getPageData sends the request for one page
 * number and reports each outcome back through resultLoadData. items is the list shown on screen
 * and pageItems is the batch for the current response.
 */
package com.quasanex.app.huov8.ui.singlegame;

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

public class SingleFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Backing list of the adapter; it is passed to every resultLoadData call as the shown list.
     */
    private Items items = new Items();
    /**
     * Reused for each response, so it holds one page at a time.
     */
    private Items pageItems= new Items();
    private MultiTypeAdapter multiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
 @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    private int type;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_list);
        setupUI();
    }

    private void setupUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Row changes do not resize the RecyclerView itself, which lets it skip a full layout on
        // updates.
        recyclerView.setHasFixedSize(true);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Rows map by class: GameBean entries draw as game rows and ListHeadBean as the header, so
        // one page may mix both.
        multiTypeAdapter.register(GameBean.class,new GameItemViewProvider(true));
        multiTypeAdapter.register(ListHeadBean.class,new ListHeadViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        // head_type, category and offset are fixed; only page changes between requests.
        params.put("head_type",1);
        params.put("page", requestPageNo);
        params.put("category", 1);
        // offset acts as the page size and must match the 20 used when pageCount is computed.
        params.put("offset", 20);
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {

                    @Override
                    public void onDataSuccess(GameBeanList data) {

                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Rounds up the total count over 20 per page, e.g. 45 games give
                            // ceil(2.25) = 3 pages, 40 give 2 and 0 give 0.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / (double) 20);
                            // Cleared first because pageItems is shared across requests and would
                            // otherwise carry the previous page.
                            pageItems.clear();
                            // Only the first page gets the header, so it sits at the top of a
                            // refreshed list once.
                            if (requestPageNo == 1){
                                pageItems.add(0,new ListHeadBean(R.mipmap.djb,"星辰单机榜","精品推荐单机游戏"));
                            }
                            pageItems.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                        } else {
                            // With no list in the reply the page count is set to the last page
                            // already asked for, e.g. 2 when page 3 returns nothing.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Replies without parsed data and network failures both report a null page
                        // and a null count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
