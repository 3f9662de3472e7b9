/*
 * Shows a paged list of sale listings filtered by a status read from the fragment arguments.
 * newInstance stores the status under "TYPE", and onCreate reads it back into type.
 * onCreateViewLazy inflates the layout and calls setupUI, which connects the swipe-refresh helper,
 * the adapter and the shared items list, then starts the first load. The helper calls getPageData
 * with a page number, and the request callback gives the rows and a page total back to the helper
 * through resultLoadData.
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
import com.quasanex.app.huov8.model.SaleOutPageBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleOutFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Status filter, sent as a string in every request; stays 0 when no "TYPE" argument was
     * supplied.
     */
    private int type = 0;

    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    Items items = new Items();


    /**
     * Stores type in the arguments Bundle under "TYPE", the same key onCreate reads.
     */
    public static SaleOutFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE",type);
        SaleOutFragment fragment = new SaleOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sale_out);
        setupUI();
    }


    /**
     * type must be read here, before setupUI hands it to the item provider; the provider keeps the
     * value it was built with.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }

    }

    private void setupUI(){
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Rows of class ShopListBean.DataBean.ListBean are drawn by DealNewSaleItemViewProvider,
        // which receives type once at construction, so a later change to type would not reach it.
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(true,type));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Starts the first load, which comes back into getPageData through the listener set just
        // above.
        baseRefreshLayout.refresh();
    }

    private SaleOutPageBean requestBean;


    /**
     * Each call replaces requestBean and asks for one page of 10 rows with the current status; the
     * helper supplies requestPageNo.
     */
    @Override
    public void getPageData(final int requestPageNo) {

        requestBean = new SaleOutPageBean();
        requestBean.setPage(requestPageNo);
        // Page size 10 must match the 10.0 divisor used when computing totalPage below.
        requestBean.setOffset(10);
        requestBean.setStatus(""+type);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String encTime, String act) {
                super.onDataSuccess(data, encTime, act);
                if (data != null && data.getList().size() > 0) {
                    // Page total is the row count divided by 10, rounded up; for example, count 25
                    // gives ceil(2.5) = 3 pages.
                    int totalPage = (int) Math.ceil(data.getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, data.getList(), totalPage);
                }else {
                    // A null or empty page reports requestPageNo-1 as the page total; for example,
                    // an empty page 3 reports 2.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo-1);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(TAG,errorNo+" "+strMsg);
                // On failure the helper gets null for both the list and the page total, unlike the
                // empty-page case, which passes an empty list.
                baseRefreshLayout.resultLoadData(items, null, null);
            }


            // Results are handled in the three-argument overload above; this overload does
            // nothing.
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {

            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posts the encoded parameters to deal/account/sell_list; the response is decoded with the
        // auth key from the same HttpParamsBuild.
        RxVolley.post(AppApi.getUrl("deal/account/sell_list"),httpParamsBuild.getHttpParams(), callback);


    }
}
