/*
 * Shows a paged list of players fetched from the "package/app/member" route. It follows the same
 * flow as the token list: setupUI puts a MultiTypeAdapter over items into an MVCSwipeRefreshHelper
 * and starts a refresh, and the helper asks for pages through getPageData. Requests go through
 * NetRequest with a HttpJsonCallBackDialog that parses the reply into GamePlayerbean. Every one of
 * its three callbacks ends in resultLoadData, with rows, an empty list or null.
 */
package com.quasanex.app.huov8.ui.hongbao;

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

public class MyGamePlayerActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * Backing list of the adapter; it changes only through the helper's resultLoadData.
     */
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Holds one page of rows and is cleared before each fill.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game_player);
        ButterKnife.bind(this);
        tvTitleName.setText("我的玩家");
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // Rows of class GamePlayerbean.DataBean.ListBean are drawn by GamePlayerProvider.
        multiTypeAdapter.register(GamePlayerbean.DataBean.ListBean.class, new GamePlayerProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Needs the listener and adapter set first, since the refresh calls getPageData here.
        baseRefreshLayout.refresh();
    }

    //点击事件
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        getAccountData(requestPageNo);
    }

    /**
     * requestPageNo is the page asked for. It also sets the page total when the response has no list.
     */
    private void getAccountData(final int requestPageNo) {
        // The route string is given both to getCommonHttpParams and to getUrl, so the two must
        // stay the same.
        HttpParams params = AppApi.getCommonHttpParams("package/app/member");
        // The page goes in as an int, not as a string as in the token list.
        params.put("page", requestPageNo);
        NetRequest.request(this).setParams(params)
                .execute(AppApi.getUrl("package/app/member"), new HttpJsonCallBackDialog<GamePlayerbean>() {


                    @Override
                    public void onDataSuccess(GamePlayerbean data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            pageItems.clear();
                            pageItems.addAll(data.getData().getList());
                            // Ten rows a page: a count of 11 gives ceil(1.1) = 2 pages.
                            int totalPages = (int) Math.ceil(data.getData().getCount() / 10.0);
                            baseRefreshLayout.resultLoadData(items, pageItems, totalPages);
                        } else {
                            // With no list, an empty page is reported and the total becomes the
                            // page before the one asked, e.g. 0 for page 1.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Here the helper gets an empty list with a null total; the code, message
                        // and raw JSON are not used.
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String strJson) {
                        // A failure hands null rows and a null total to the helper.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
