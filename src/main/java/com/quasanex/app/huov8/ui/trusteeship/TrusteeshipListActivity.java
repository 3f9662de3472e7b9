/*
 * Lists trusteeship accounts for one game, ten per page, sorted by price ascending. start puts the
 * game id in the intent as "gameid". Each onResume reads it and calls refresh, so the refresh
 * helper calls getPageData and with it getAccountData. Each page of ShopListBean entries is added
 * unchanged and drawn by DealNewSaleTsItemViewProvider.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TrusteeshipListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_titleName)
    TextView title;
    /**
     * Shared by the adapter and every resultLoadData call.
     */
    Items items = new Items();
    int gameId;
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    private Items pageItems = new Items();
    /**
     * Sent as the sort parameter on every page request.
     */
    private String sort = "price_asc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteeshiplist);
        // Has to run before setupUI, since setupUI uses the views this fills in.
        ButterKnife.bind(this);
        title.setText("托管列表");
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume; it is 0 when the extra is absent.
        gameId = getIntent().getIntExtra("gameid", 0);
        // The first load happens here rather than in setupUI, and every return to the screen
        // reloads the list.
        baseRefreshLayout.refresh();
    }

    public static void start(Context context, int gameId) {
        Intent it = new Intent(context, TrusteeshipListActivity.class);
        // Stored under the same key that onResume reads back.
        it.putExtra("gameid",gameId);
        context.startActivity(it);
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();


        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleTsItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        // No refresh here; onResume starts the loading.
        baseRefreshLayout.setAdapter(multiTypeAdapter);
    }


    @Override
    public void getPageData(int page) {
        getAccountData(page);
    }

    private void getAccountData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("manage/account/list");
        params.put("page", page);
        params.put("offset", 10);
        params.put("sort", sort);
        params.put("gameid",gameId);
        NetRequest.request(this)
                .setParams(params).execute(AppApi.getUrl("manage/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {

            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    pageItems.clear();
                    pageItems.addAll(data.getData().getList());
                    // Rounds up: a count of 10 gives 1 page and 11 gives 2.
                    int maxpage = (int) Math.ceil(data.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, maxpage);
                } else {
                    // With no list, the previous page is reported as the last, so an empty page 1
                    // reports 0.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {

                // Here the result call gets an empty list and no page count; on failure it gets
                // null. Both let the refresh helper close out the request.
                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }
    @OnClick(R.id.iv_titleLeft)
    void actionClick(View view){
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
