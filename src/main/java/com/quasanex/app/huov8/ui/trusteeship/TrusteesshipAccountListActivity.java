/*
 * Posts a request to deal/account/get_games and shows the returned MyGameBean entries in a single
 * divided list, drawn by TsUserPlayItemViewProvider. onResume calls refresh each time, which makes
 * the refresh helper call getPageData. The request body is a JSON-encoded BaseRequestBean, and the
 * decoding callback hands the whole result back through resultLoadData as one page.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

/***
 * 选择要托管的账号界面
 */
public class TrusteesshipAccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * Shared by the adapter and every resultLoadData call.
     */
    Items items = new Items();

    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account_list);
        // Must run before setupUI, which uses the views bound here.
        ButterKnife.bind(this);

        setupUI();
    }

    @OnClick(R.id.iv_titleLeft)
    public void actionClick() {
        finish();
    }

    private void setupUI() {
        tvTitleName.setText("选择要托管的小号");
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only the ListBean entry type is registered with this adapter.
        multiTypeAdapter.register(MyGameBean.DataBean.ListBean.class, new TsUserPlayItemViewProvider(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Divider drawable with a 16dp size converted to pixels for this screen.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this,16)));

        // No refresh here; loading starts in onResume.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen comes back.
        baseRefreshLayout.refresh();
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TrusteesshipAccountListActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public void getPageData(final int page) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // Serializes a fresh BaseRequestBean to JSON to form the request parameters.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        // The callback is given the auth key from the same HttpParamsBuild that produces the
        // posted parameters.
        HttpCallbackDecode<MyGameBean.DataBean> requestCallback = new HttpCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String msg, String subcode) {
                super.onDataSuccess(data, msg, subcode);
                // At least one entry reports max page 1, so the whole list is one page. An empty
                // list reports page - 1, which is 0 on a first load.
                if (data != null && data.getList().size() > 0) {
                    baseRefreshLayout.resultLoadData(items, data.getList(), 1);
                } else {
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // Logs the error, then reports a null list to the refresh helper.
                L.log(TAG, errorNo + " " + strMsg);
                baseRefreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {

            }
        };
        requestCallback.setShowTs(true);
        requestCallback.setLoadingCancel(false);
        requestCallback.setShowLoading(false);
        String url = AppApi.getUrl("deal/account/get_games");
        // Posts the built parameters, with the callback set up above handling the reply.
        RxVolley.post(url, httpParamsBuild.getHttpParams(), requestCallback);
    }

}
