/*
 * Lists the user's games so that one can be chosen whose account will be sold, using a
 * pull-to-refresh helper. setupUI wraps swrefresh in an MVCSwipeRefreshHelper and gives it the
 * adapter and this activity as its AdvRefreshListener. onResume asks the helper to refresh.
 * getPageData, the listener hook given to the helper, posts to deal/account/get_games and passes
 * the reply back to the helper through resultLoadData together with items. baseRefreshLayout is
 * created in onCreate, which runs before onResume, so refresh is never called on a null helper.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleAccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter, filled by the refresh helper through resultLoadData.
     */
    Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Set in setupUI and used from onResume and from the network callbacks.
     */
    private BaseRefreshLayout baseRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account_list);
        ButterKnife.bind(this);
        setupUI();
    }

    @OnClick({R.id.iv_titleLeft})
    public void actionClick(){
        finish();
    }

    private void setupUI(){
        tvTitleName.setText("选择要卖出的小号");
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each MyGameBean.DataBean.ListBean in items is drawn by this provider.
        multiTypeAdapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Dividers use the recycler_divider drawable, with 16dp converted to pixels for the screen
        // density.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this, 16)));
        // The helper gets both the listener and the adapter here, before onResume triggers its
        // first refresh.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // The request body is a plain BaseRequestBean. The page argument is not put into it and is
        // read only when the reply is empty.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<MyGameBean.DataBean> dealUserGameBeanHttpCallbackDecode = new
                HttpCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(MyGameBean.DataBean data, String spage, String spagesize) {
                        super.onDataSuccess(data, spage, spagesize);
                        // A non-empty list goes to the helper with 1 as the third argument.
                        if (data != null && data.getList().size() > 0) {
                            baseRefreshLayout.resultLoadData(items, data.getList(), 1);
                        } else {
                            // An empty or null reply passes an empty list and page - 1. For
                            // example, this is 0 when page 1 comes back empty and 2 when page 3
                            // does.
                            baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.log(TAG, errCode + " " + msg);
                        // On failure, both the list and the page value are passed as null.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onDataSuccess(MyGameBean.DataBean data) {

                    }
                };
        dealUserGameBeanHttpCallbackDecode.setShowTs(true);
        dealUserGameBeanHttpCallbackDecode.setLoadingCancel(false);
        dealUserGameBeanHttpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("deal/account/get_games"),
                httpParamsBuild.getHttpParams(), dealUserGameBeanHttpCallbackDecode);

    }

    /**
     * No extras are put in, because getPageData sends only the base request.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SaleAccountListActivity.class);
        context.startActivity(intent);
    }
}
