/*
 * Lists games open for reservation in a paged, pull-to-refresh list whose rows are drawn by
 * NewResevationProvider. A separate qy view opens WelfareActivity with a title and the
 * "ruledisplay/book" URL as extras. MVCSwipeRefreshHelper calls getPageData for each page, and
 * every response goes back through resultLoadData with the items list the adapter shows.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov8.ui.WelfareActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewGameReservationFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;
    /**
     * items backs the adapter and is passed to each resultLoadData call; pageItems holds one
     * response at a time.
     */
    private Items items = new Items();
    private Items pageItems = new Items();
    int type = 2;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.newg2);
        findViewById(R.id.qy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WelfareActivity.class);
                intent.putExtra("titleName", "抢约福利");
                // The extra holds the full URL built by AppApi.getUrl, not just the path.
                intent.putExtra("apiName", AppApi.getUrl("ruledisplay/book"));
                startActivity(intent);
            }
        });
        // setupUI runs after setContentView, since it uses the bound views.
        setupUI();
    }

    private void setupUI() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //设置Adapter
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Rows use NewResevationProvider built with the host activity, not the plain game item
        // provider.
        multiTypeAdapter.register(GameBean.class, new NewResevationProvider(getActivity()));
        baseRefreshLayout.setAdapter(multiTypeAdapter);


        baseRefreshLayout.setAdvRefreshListener(this);

        // Starts the first load, which reaches getPageData.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");

        // Requests send head_type 5 and booking 1 with no time filter; offset 20 is the page size
        // and matches the 20.0 divisor below.
        params.put("head_type", 5);
        params.put("booking", 1);
        params.put("bt_net", 1);
        params.put("offset", 20);
        params.put("page", requestPageNo);
        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {

                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // For example, a count of 21 gives ceil(1.05) = 2 pages, and 20 gives
                            // 1.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / 20.0);
                            // Cleared first so only this response's entries are passed on.
                            pageItems.clear();
                            pageItems.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                        } else {
                            // With no usable list, an empty page is reported with requestPageNo -
                            // 1 as the page count; a missing list for page 3 reports 2, and for
                            // page 1 reports 0.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<>(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String strMsg, String t) {
                        // onJsonSuccess and onFailure both pass null for the page and for the page
                        // count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
