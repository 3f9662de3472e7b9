/*
 * Shows a paged, pull-to-refresh list of account deals for one game id, fetched from
 * "deal/account/list" twenty rows at a time. The id arrives through newInstance's arguments and is
 * read in onCreate, before the lazy view setup builds the list and wires the refresh helper. The
 * helper drives getPageData with a page number, and each outcome (rows, a reply with no list, or a
 * failure) is passed back to it together with the one items list the adapter renders.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealGameByIdFragment extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout  swrefresh;
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;

    private CommPageRequstBean requestBean;
    /**
     * Null when the fragment was made without arguments, since onCreate only reads it when
     * getArguments() is not null.
     */
    private String gameid;
    /**
     * The adapter's backing list; every resultLoadData call passes this same instance as its
     * target.
     */
    Items items =new Items();

    public static DealGameByIdFragment newInstance(String gameid) {
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads.
        bundle.putString("gameid", gameid);
        DealGameByIdFragment fragment = new DealGameByIdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);
        setContentView(R.layout.fragment_sale_out);
        setupUI();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameid = getArguments().getString("gameid");
        }
    }




    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only the deal list bean is registered, matching the rows this fragment passes to the
        // helper.
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Listener and adapter are attached before refresh() is called, so the helper has both
        // when the first load is asked for.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", requestPageNo);
        // Page size; the divisor in onDataSuccess must stay equal to it, or the page count will
        // not match the pages the server returns.
        httpParams.put("offset", 20);
        httpParams.put("gameid",gameid);
        //数据加载完毕，通知列表刷新状态
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Rounds the total count up to whole pages: a count of 45 gives 45 /
                            // 20.0 = 2.25, so 3 pages, and a count of 0 gives 0.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / (double) 20);
                            baseRefreshLayout.resultLoadData(items, data.getData().getList(), pageCount);
                        } else {
                            // A reply without a list is reported as an empty page with a page
                            // count one below the requested page, so asking for page 3 reports 2.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<ShopListBean.DataBean.ListBean>(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Handled like onFailure, with null rows and a null page count, unlike the
                        // empty-list path in onDataSuccess, which still reports a count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });

    }
}
