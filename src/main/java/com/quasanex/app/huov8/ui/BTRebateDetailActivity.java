/*
 * Shows a paged list of rebate application records fetched from the "rebate/list" endpoint.
 * setupUI wraps the SwipeRefreshLayout in an MVCSwipeRefreshHelper, registers
 * BTDetailItemViewProvider for list entries and starts a first refresh. getPageData takes a page
 * number and requests ten records for that page. Each reply goes back to the helper through
 * resultLoadData, together with the items list the adapter shows, and pageItems is reused as a
 * scratch list for a single page.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BTRebateDetailActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list of the adapter; every resultLoadData call receives it.
     */
    Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Cleared and refilled on each successful reply, so it holds only the latest page.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("提现记录");
        setupUI();
    }


    private void setupUI(){

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // Rows are matched by the class ListBean; an entry of any other class has no provider
        // registered here.
        multiTypeAdapter.register(BTDetailBean.DataBean.ListBean.class, new BTDetailItemViewProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        // The listener and the adapter are both set before refresh() so the first load has them in
        // place.
        baseRefreshLayout.setAdvRefreshListener(this);

        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int pageNo) {
        getAccountData(pageNo);
    }

    private void getAccountData(final int requestPageNo) {

        HttpParams params = AppApi.getCommonHttpParams("rebate/list");
        // This page size of 10 has to match the 10.0 divisor used for the page count below.
        params.put("page", requestPageNo);
        params.put("offset", 10);

        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("rebate/list"), new HttpJsonCallBackDialog<BTDetailBean>() {
            @Override
            public void onDataSuccess(BTDetailBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    pageItems.clear();
                    pageItems.addAll(bean.getData().getList());

                    // Turns the total count into a page count, rounding up: a count of 23 gives 23
                    // / 10.0 = 2.3, which becomes 3 pages, and a count of 0 gives 0.
                    int pageCount = (int) Math.ceil(bean.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                } else {
                    // A reply without a list passes an empty page and requestPageNo - 1 as the
                    // page count; a reply missing its list on page 3 reports 2.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                }
            }

            @Override
            public void onJsonSuccess(int statusCode, String strJson, String rawJsonData) {
                // This override passes an empty list and a null page count.
                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJsonData) {
                // On failure both the data and the page count are passed as null, unlike the empty
                // list above.
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
