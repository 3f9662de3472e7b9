/*
 * Lists the user's orders from the manage/buyerorder endpoint, ten per page, with pull-to-refresh.
 * onCreate binds the views, and setupUI builds a MultiTypeAdapter over items, hands it to a
 * swipe-refresh helper and registers this activity as the helper's AdvRefreshListener. getPageData
 * fetches a requested page, and each network callback reports back through resultLoadData with the
 * shared items list. pageItems is a reused buffer that holds only the latest page.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的接单列表
 */
public class MyTsActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Helper that drives paging for swrefresh and receives each page's result; it is assigned in
     * setupUI.
     */
    BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list of the adapter; the same instance is passed to every resultLoadData call.
     */
    private Items items = new Items();
    /**
     * Reused for every response: it is cleared and refilled before each successful page is handed
     * over.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        // Must run before setupUI, which reads the bound views.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("我的接单");
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px
                (this, 16)));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only ListBean rows are registered, and each is drawn by MyTsItemProvider.
        multiTypeAdapter.register(MyTsBean.DataBean.ListBean.class, new MyTsItemProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Starts the first load only after the adapter and listener are in place.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("manage/buyerorder");
        httpParams.put("page", requestPageNo);
        // Page size; the divisor of 10 in the total-page calculation below must stay equal to it.
        httpParams.put("offset", 10);
        NetRequest.request(this).setParams(httpParams)
                .send(AppApi.getUrl("manage/buyerorder"),new HttpJsonCallBackDialog<MyTsBean>(){
                    @Override
                    public void onDataSuccess(MyTsBean data) {
                        if(data != null && data.getData() != null
                                && data.getData().getList() != null){
                            pageItems.clear();
                            pageItems.addAll(data.getData().getList());
                            // Multiplying by 1.0 makes the division floating-point, so a partial
                            // page counts. A count of 23 gives 2.3, which rounds up to 3 pages; a
                            // count of 0 gives 0.
                            int totalPage = (int)Math.ceil(data.getData().getCount()*1.0/10);
                            baseRefreshLayout.resultLoadData(items, pageItems, totalPage);
                        }else {
                            // When the response lacks data or its list, no rows are added and the
                            // total is set to the page before the requested one, so requesting
                            // page 3 passes 2.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int statusCode, String rawString,
                                              String errCode) {
                        // Passes an empty page and a null total, unlike onFailure, which passes a
                        // null page.
                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errCode) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }


    /**
     * Opens this screen from any context; no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyTsActivity.class);
        context.startActivity(intent);
    }


    /**
     * Both the back icon and the right title view close the screen; tv_titleRight has no field
     * here and is wired only for clicks.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
