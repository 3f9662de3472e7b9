/*
 * Shows a paged list of token records fetched from the "gm/remain" route. onCreate binds the views
 * and calls setupUI, which puts a MultiTypeAdapter over items into an MVCSwipeRefreshHelper and
 * starts a refresh. The helper then calls getPageData with a page number, and getAccountData posts
 * a signed form through OkGo. Each reply is parsed with fastjson into DaiBiBean1 and handed back
 * through resultLoadData along with the shared items list and a page total. Whatever change items
 * sees is left to the helper, not done by this class.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.liang530.control.LoginControl;
import com.liang530.security.MD5;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyDaiBiActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Backing list of the adapter; this class only passes it to resultLoadData and never edits it
     * directly.
     */
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Reused buffer for one page of rows. It is cleared before each fill, so it holds only the
     * latest reply.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydai_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("我的代币");
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // Rows of class DaiBiBean1.DataBean.ListBean are drawn by DaiBilItemViewProvider; no other
        // row class is registered here.
        multiTypeAdapter.register(DaiBiBean1.DataBean.ListBean.class, new DaiBilItemViewProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Comes after setAdvRefreshListener and setAdapter, because the refresh leads to
        // getPageData on this activity and to results for the adapter.
        baseRefreshLayout.refresh();
    }


    @Override
    public void getPageData(final int requestPageNo) {
        getAccountData(requestPageNo);
    }

    /**
     * requestPageNo is the page asked for. It also sets the page total in the fallback when the body has
     * no list.
     */
    private void getAccountData(final int requestPageNo) {
        //参数部分
        HttpParams params = new HttpParams();
        params.put("app_id", SdkConstant.HS_APPID);
        params.put("client_id", SdkConstant.HS_CLIENTID);
        params.put("from", SdkConstant.FROM);
        // Whole seconds. The same value goes into the timestamp field and into the signed string,
        // so the two always match.
        long timestamp = System.currentTimeMillis() / 1000;//以秒为单位
        params.put("timestamp", timestamp + "");
        String key = "gm/remain";
        // The sign field is the MD5 of the route, the timestamp and the client key joined with no
        // separators, e.g. "gm/remain" + "1700000000" + key.
        StringBuffer sign = new StringBuffer().append(key)
                .append(timestamp)
                .append(SdkConstant.HS_CLIENTKEY);
        params.put("sign", MD5.md5(sign.toString()));
        params.put("agentgame", SdkConstant.HS_AGENT);
        params.put("page", requestPageNo + "");
        // user_token is added only when a stored token is non-empty; otherwise the request goes
        // without it.
        if (!TextUtils.isEmpty(LoginControl.getUserToken()))
            params.put("user_token", LoginControl.getUserToken());
        ((PostRequest) OkGo.post(AppApi.getUrl("gm/remain"))
                .params(params)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                DaiBiBean1 bean = JSON.parseObject(response.body(), DaiBiBean1.class);
                if (bean != null && bean.getData() != null &&bean.getData().getList() != null) {
                    pageItems.clear();
                    pageItems.addAll(bean.getData().getList());
                    // Assumes 10 rows a page: a count of 25 gives ceil(2.5) = 3 pages, and a count
                    // of 0 gives 0.
                    int totalPages = (int) Math.ceil(bean.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, totalPages);
                } else {
                    // With no list in the body, an empty page is reported and the total is set to
                    // requestPageNo - 1, e.g. 2 when page 3 was asked.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request error the helper gets null rows and a null total, unlike the empty
                // list sent when the body has no list.
                baseRefreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //点击事件
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
