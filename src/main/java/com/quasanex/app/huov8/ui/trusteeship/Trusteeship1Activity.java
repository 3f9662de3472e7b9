/*
 * Shows the paged list of trusteeship records fetched with status 2 and lets each one be
 * cancelled. setupUI ties a swipe-refresh helper to the adapter and starts a refresh. The helper
 * calls getPageData for each page, which requests ten records and hands them with a page count to
 * resultLoadData. A row reports a cancel tap through CancelListen; once the user confirms in
 * CancelDialog, cancelTrusteeship posts the id and refreshes the list on success. In this class
 * items, the adapter's list, is changed only through resultLoadData.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Trusteeship1Activity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The adapter's list; it is passed to resultLoadData on every reply rather than edited here.
     */
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * One reusable buffer for a single page's records, cleared before each fill and handed to
     * resultLoadData together with items.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeship1);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {

        // The dialog's success callback receives a reason string that is not used; only the sale
        // id goes to cancelTrusteeship.
        DealNewSaleTsItemViewProvider1.CancelListen cancelListen = new DealNewSaleTsItemViewProvider1.CancelListen() {
            @Override
            public void cancel(int saleid) {
                CancelDialog dialog = new CancelDialog(Trusteeship1Activity.this, "确认取消托管？");
                dialog.setListener(new CancelDialog.IListener() {
                    @Override
                    public void success(String reason) {
                        cancelTrusteeship(saleid);
                    }
                }).show();
            }
        };

        // The helper drives pull-to-refresh and paging over swrefresh; it receives this activity
        // as its listener and the adapter before refresh is started.
        this.baseRefreshLayout =
                new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Adds the globally registered item providers to this adapter before the record provider
        // is registered.
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class,
                new DealNewSaleTsItemViewProvider1(cancelListen));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();

        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        //自动加载
        baseRefreshLayout.refresh();
    }

    /**
     * Called by baseRefreshLayout with the page number to load, including the first page started
     * by refresh in setupUI.
     */
    @Override
    public void getPageData(final int pageNo) {
        getAccountData(pageNo);
    }

    /**
     * 分页请求托管列表(status = 2)
     */
    private void getAccountData(final int page) {
        // Common parameters are built for the same path that is used as the URL below.
        HttpParams hpDetail = AppApi.getCommonHttpParams("manage/unilist");
        hpDetail.put("page", page);
        hpDetail.put("status", 2);
        // offset is the page size, and it must match the divisor 10 used for page_count.
        hpDetail.put("offset", 10);
        NetRequest.request(this)
                .setParams(hpDetail).send(AppApi.getUrl("manage/unilist"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data != null && data.getData() != null
                        && data.getData().getList() != null) {
                    pageItems.clear();
                    pageItems.addAll(data.getData().getList());
                    // The page count is rounded up: a count of 25 gives 2.5 and then 3 pages, and
                    // a count of 0 gives 0.
                    int page_count = (int) Math.ceil((double) data.getData().getCount() / 10);
                    baseRefreshLayout.resultLoadData(items, pageItems, page_count);
                } else {
                    // With no data, an empty page is passed and page - 1 is given as the page
                    // count, so while loading page 3 the helper is told there are 2 pages.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // A reply that is not treated as data passes an empty list and no page count;
                // onFailure below passes null for the list as well.
                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onFailure(int NetworkErrorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * Posts the record id to manage/account/cancel. On success it runs the same refresh that
     * setupUI starts, so the list is loaded again from the server.
     */
    private void cancelTrusteeship(int id) {
        HttpParams hp = AppApi.getCommonHttpParams("manage/account/cancel");
        hp.put("id", id);
        NetRequest.request(this).setParams(hp).send(AppApi.getUrl("manage/account/cancel"),
                new HttpJsonCallBackDialog<JsonObject>() {
                    @Override
                    public void onDataSuccess(JsonObject data) {
                        baseRefreshLayout.refresh();
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String t) {
                        // Non-data replies and failures are reported to the list helper in the
                        // same way as in getAccountData.
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int NetworkErrorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
