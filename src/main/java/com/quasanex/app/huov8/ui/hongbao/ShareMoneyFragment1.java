/*
 * Shows a paged, pull-to-refresh list of rows fetched from the "gold/redpack/income" endpoint.
 * When the lazy view is created, setupUI wires three things together: a refresh helper around the
 * swipe layout, a MultiType adapter over items, and this fragment as the listener whose
 * getPageData is asked for pages. getAccountData posts the page number and reports each outcome to
 * the helper through resultLoadData. Every call passes items, the list the adapter was built on.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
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

public class ShareMoneyFragment1 extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * items backs the adapter and goes into every resultLoadData call; pageItems is a buffer
     * reused for one response page at a time.
     */
    Items items= new Items();
    private Items pageItems=new Items();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // setupUI reads recyclerView and swrefresh, so the layout is set before it runs.
        setContentView(R.layout.fragment_sharemoney1);
        setupUI();
    }
    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter= new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // ShareMoneyItemViewProvider1 draws each ShareMoneyBean.DataBean.ListBean row; no other
        // row class is registered here.
        multiTypeAdapter.register(ShareMoneyBean.DataBean.ListBean.class, new ShareMoneyItemViewProvider1());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        // The listener and adapter are handed to the helper before refresh() is called, so the
        // first load has both in place.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();

    }
    @Override
    public void getPageData(int requestPageNo) {
        getAccountData(requestPageNo);
    }

    private void getAccountData(final int requestPageNo) {

        // The common params are built for the same path as the URL below, and then the page number
        // is added.
        HttpParams httpParams = AppApi.getCommonHttpParams("gold/redpack/income");
        httpParams.put("page", requestPageNo);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("gold/redpack/income"), new HttpJsonCallBackDialog<ShareMoneyBean>() {
                    @Override
                    public void onDataSuccess(ShareMoneyBean data) {
                        if(data!=null && data.getData()!=null&&data.getData().getList()!=null){


                            // Cleared first so the buffer holds only this response's rows, not
                            // those of an earlier page.
                            pageItems.clear();

                            pageItems.addAll(data.getData().getList());
                            // Assumes 10 rows per page and rounds up: a count of 25 gives
                            // ceil(2.5) = 3 pages, and a count of 0 gives 0.
                            int totalPage= (int) Math.ceil(data.getData().getCount()/10.0);
                            baseRefreshLayout.resultLoadData(items,pageItems,totalPage);
                        }else{
                            // With no data or no list, the requested page minus one is reported as
                            // the total; asking for page 3 reports 2.
                            baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Reports an empty page with a null page total.
                        baseRefreshLayout.resultLoadData(items,new ArrayList(),null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        // On failure both the page list and the total are null, unlike the empty
                        // list sent from onJsonSuccess.
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }

                });
    }


}
