/*
 * Shows the user's redemption records as a paged list. setupUI wires a MultiTypeAdapter over items
 * and registers a view provider for the record type. It then gives the adapter, and this activity
 * as the AdvRefreshListener, to an MVCSwipeRefreshHelper around swrefresh, and calls refresh().
 * Page requests arrive in getPageData, which posts "jifen/goods/buy/list" with the page number.
 * Each outcome goes back through resultLoadData together with items, the list the adapter
 * displays.
 */
package com.quasanex.app.huov8.ui.jifen;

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

public class DuiHuanActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    Items items = new Items();
    /**
     * A reused buffer that holds just the latest page. It is cleared and refilled on every
     * successful reply before it goes to resultLoadData.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang);
        ButterKnife.bind(this);
        tvTitleName.setText("兑换记录");
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(DuiHuanJiLu.DataBean.ListBean.class, new DuiHuanViewProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();

        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();


    }

    @Override
    public void getPageData(final int requestPageNo) {
        getAccountData(requestPageNo);
    }

    /**
     * requestPageNo is the page asked for. It also builds the total when the reply has no list.
     */
    private void getAccountData(final int requestPageNo) {

        // The same path string selects both the common parameters and the URL.
        HttpParams params = AppApi.getCommonHttpParams("jifen/goods/buy/list");
        params.put("page", requestPageNo);
        NetRequest.request(DuiHuanActivity.this).setParams(params).execute(AppApi.getUrl("jifen/goods/buy/list"), new HttpJsonCallBackDialog<DuiHuanJiLu>() {
            @Override
            public void onDataSuccess(DuiHuanJiLu duiHuanJiLu) {
                int totalPage = 0;
                if (duiHuanJiLu != null &&
                        duiHuanJiLu.getData() != null &&
                        duiHuanJiLu.getData().getList() != null) {
                    pageItems.clear();
                    pageItems.addAll(duiHuanJiLu.getData().getList());
                    // 每页10条
                    totalPage = (int) Math.ceil(duiHuanJiLu.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, totalPage);

                } else {
                    // For example, a reply with no list for page 3 reports 2 as the total and adds
                    // no new rows.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);

                }

            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // A reply handled here passes an empty list, while onFailure below passes null.
                // Both pass null instead of a page total.
                baseRefreshLayout.resultLoadData(items, new ArrayList<>(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }


        });
    }



    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
