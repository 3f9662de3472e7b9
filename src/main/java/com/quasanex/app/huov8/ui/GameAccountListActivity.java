/*
 * Paged list of games for one trade category, identified by the typeid and title extras set by
 * start(). An MVCSwipeRefreshHelper wraps the swipe layout, and this activity is registered on it
 * as the AdvRefreshListener whose getPageData requests a page. Each reply goes back through
 * resultLoadData with the shared items list, the new rows and a page count, and the
 * MultiTypeAdapter renders ListBean rows with DealUserPlayItemViewProvider.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameAccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout baseRefreshLayout;
    private String typeid;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list for multiTypeAdapter, passed to every resultLoadData call.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // start(Context) without extras leaves title and typeid null here; only the three-argument
        // start() sets them.
        tvTitleName.setText(getIntent().getStringExtra("title"));
        typeid = getIntent().getStringExtra("typeid");
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // The adapter and listener are attached before this first refresh() call.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/game_list");
        params.put("typeid", typeid);
        params.put("page", requestPageNo);
        // Page size is fixed at 20 and must match the divisor used for pageCount below.
        params.put("offset", 20);

        NetRequest.request(this)
                .setParams(params)
                .post(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<MyGameBean>() {
                    @Override
                    public void onDataSuccess(MyGameBean data) {
                        if (null == data || null == data.getData()
                                || data.getData().getList() == null) {
                            // With no usable list the helper gets an empty list and
                            // requestPageNo-1 as the page count; for example, a request for page 3
                            // reports 2 pages.
                            baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1);
                            return;
                        }
                        //计算总页数
                        int pageCount = (int) Math.ceil(data.getData().getCount() / (double) 20);
                        baseRefreshLayout.resultLoadData(items, data.getData().getList(), pageCount);
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String t) {
                        // A non-data JSON reply and a network failure both pass null rows and a
                        // null page count, with no toast.
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String typeid) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("typeid", typeid);
        context.startActivity(intent);
    }

    /**
     * The back arrow and the right title text both close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
