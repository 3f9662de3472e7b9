/*
 * Shows the account trusteeship home screen: a user header whose login state is checked again on
 * every resume, four order counters, and a paged list of accounts sorted by a server-side key. The
 * refresh helper calls getPageData, which asks manage/account/list for ten accounts per page using
 * the current sort key. A SortEvent posted on the EventBus changes that key and reloads the list.
 * onResume posts user/detail; a non-null answer fills the header, fetches the counters through
 * getNum and wires the header's click targets.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.WelfareActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账号主页
 */
public class AccountTrusteeshipActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Static, so the phone-binding state from the last user/detail answer is readable from other
     * classes. It is rewritten each time the resume check returns user data.
     */
    public static boolean isBindPhone;
    private BaseRefreshLayout baseRefreshLayout;

    /**
     * Backing list for the adapter; every response path of the list request passes it to
     * resultLoadData.
     */
    Items items = new Items();

    private MultiTypeAdapter multiTypeAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.trusteeshipNum1)
    TextView trusteeshipNum1;
    @BindView(R.id.trusteeshipNum2)
    TextView trusteeshipNum2;
    @BindView(R.id.trusteeshipNum3)
    TextView trusteeshipNum3;
    @BindView(R.id.trusteeshipNum4)
    TextView trusteeshipNum4;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_my_top)
    LinearLayout llTop;
    @BindView(R.id.tv_sale_account)
    TextView tvSaleAccount;

    private int statusBarHeight;

    private DealTopViewProvider topViewProvider;
    /**
     * Reused for every page: it is cleared and refilled on each successful list response before
     * being handed to resultLoadData.
     */
    private Items pageItems = new Items();
    /**
     * Server sort key sent with each list request. It starts as price_asc and is changed only by
     * sortEvent.
     */
    private String sort = "price_asc";
    /**
     * Set by the resume check: true once user data arrives, false when the data is null or the
     * server answers with code 1002.
     */
    private boolean isLogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_trusteeship);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.applyGlobalMultiTypePool();
        topViewProvider = new DealTopViewProvider();

        multiTypeAdapter.register(DealTop.class, topViewProvider);
        // The page-1 summary row (DataBean) and each account row (ListBean) get separate
        // providers; the summary provider is given the ts_count string.
        multiTypeAdapter.register(ShopListBean.DataBean.class, new DealNewSaleViewProvider(R.string.ts_count));
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleTsItemViewProvider(false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Starts the first list load once the listener and adapter are attached.
        baseRefreshLayout.refresh();
    }


    @Override
    public void getPageData(int requestPageNo) {
        // The page number from the refresh helper goes straight to the list request; the current
        // sort key is read when the request is sent.
        getAccountData(requestPageNo);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from login or account management updates the header
        // without recreating the screen.
        super.onResume();
        //判断用户是否登录
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The request body is a fresh BaseRequestBean serialized with Gson. HttpParamsBuild
        // supplies both the posted params and the auth key passed to the decoding callback.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> userInfoResultBeanHttpCallback = new
                HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {

                        // Non-null user data switches to the logged-in layout: header shown, login
                        // prompt hidden, sell-account button shown. Null data switches back to the
                        // logged-out layout.
                        if (data != null) {
                            updateUserInfoData(data);
                            isLogin = true;
                            llTop.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            tvSaleAccount.setVisibility(View.VISIBLE);

                        } else {
                            isLogin = false;
                            llTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            tvSaleAccount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Only code 1002 is treated as logged out. Any other failure leaves the
                        // header in whatever state the last check set.
                        if ("1002".equals(code)) {
                            isLogin = false;
                            llTop.setVisibility(View.GONE);
                            llLogin.setVisibility(View.VISIBLE);
                            tvSaleAccount.setVisibility(View.GONE);
                        }
                    }

                };
        // setShowLoading(false) keeps this resume check from showing a loading indicator; the two
        // other flags are switched off alongside it.
        userInfoResultBeanHttpCallback.setShowTs(false);
        userInfoResultBeanHttpCallback.setLoadingCancel(false);
        userInfoResultBeanHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(),
                userInfoResultBeanHttpCallback);
    }

    private void updateUserInfoData(UserInfoResultBean data) {
        if (data != null) {
            // The counters are requested only when user data is present, through getNum's own
            // request.
            getNum();
            tvName.setText(data.getNickname());
            // A null or empty mobile number counts as unbound, since TextUtils.isEmpty covers
            // both.
            if (!TextUtils.isEmpty(data.getMobile())) {
                //已经绑定手机
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
                isBindPhone = true;
            } else {
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
                isBindPhone = false;
            }
        }
        // The click listeners are set again on every successful check, and each call replaces the
        // listener already on the same view.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(mContext);
            }
        });

        // Tiles 1 to 3 open their own activities directly; tile 4 goes through MyTsActivity.start.
        findViewById(R.id.trusteeship1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountTrusteeshipActivity.this,
                        Trusteeship1Activity.class));
            }
        });
        findViewById(R.id.trusteeship2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountTrusteeshipActivity.this,
                        Trusteeship2Activity.class));
            }
        });
        findViewById(R.id.trusteeship3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountTrusteeshipActivity.this,
                        Trusteeship3Activity.class));
            }
        });

        findViewById(R.id.trusteeship4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTsActivity.start(AccountTrusteeshipActivity.this);
            }
        });

    }

    private void getAccountData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("manage/account/list");
        // Ten accounts per page, sorted by the current key.
        params.put("page", requestPageNo);
        params.put("offset", 10);
        params.put("sort", sort);

        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("manage/account/list"), new
                        HttpJsonCallBackDialog<ShopListBean>() {
                            @Override
                            public void onDataSuccess(ShopListBean data) {
                                if (data != null && data.getData() != null && data.getData()
                                        .getList() != null) {
                                    pageItems.clear();
                                    // Only page 1 starts with the DataBean summary row, drawn by
                                    // DealNewSaleViewProvider, ahead of the account rows.
                                    if (requestPageNo == 1) {
                                        pageItems.add(data.getData());
                                    }
                                    pageItems.addAll(data.getData().getList());
                                    // The total count divided by the page size of 10, rounded up.
                                    // A count of 23 gives ceil(2.3) = 3 pages, 20 gives 2, and 0
                                    // gives 0.
                                    int count = (int) Math.ceil(data.getData().getCount() / 10d);
                                    baseRefreshLayout.resultLoadData(items, pageItems, count);
                                } else {
                                    // With no list, no rows are added and the page count is
                                    // reported as one less than the requested page, for example 2
                                    // for a request of page 3.
                                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                                }
                            }

                            @Override
                            public void onJsonSuccess(int statusCode, String holdTime, String
                                    headers) {
                                // A non-data JSON answer reports an empty list with a null page
                                // count, while onFailure passes null for both.
                                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);

                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String headers) {
                                baseRefreshLayout.resultLoadData(items, null, null);
                            }
                        });
    }


    private void getNum() {
        HttpParams params = AppApi.getCommonHttpParams("manage/order/count");
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("manage/order/count"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject data) {
                        // The counters change only when the body's code is 200. The four values
                        // are read from the data.list keys s1 to s4 and shown as text.
                        if (data != null && data.getInteger("code") == 200) {
                            JSONObject jsonObject = data.getJSONObject("data").getJSONObject
                                    ("list");
                            trusteeshipNum1.setText("" + jsonObject.getInteger("s1"));
                            trusteeshipNum2.setText("" + jsonObject.getInteger("s2"));
                            trusteeshipNum3.setText("" + jsonObject.getInteger("s3"));
                            trusteeshipNum4.setText("" + jsonObject.getInteger("s4"));
                        }
                    }

                    // Other answers and failures are ignored, so the counters keep their last
                    // text.
                    @Override
                    public void onJsonSuccess(int statusCode, String holdTime, String
                            headers ) {
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String headers) {
                    }
                });
    }


    /**
     * Delivered on the main thread, so the reload below can run directly from this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent event) {

        // Sort types 0, 1 and 2 map to add_time, price_desc and price_asc. Any other value keeps
        // the current key but still reloads.
        if (event.sortType == 0) {
            sort = "add_time";
        } else if (event.sortType == 1) {
            sort = "price_desc";
        } else if (event.sortType == 2) {
            sort = "price_asc";
        }
        // Reloads through the refresh helper, so the next list request carries the new key.
        baseRefreshLayout.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_search, R.id.tv_sale_account, R.id.jdtz, R.id.tgxz, R
            .id.tv_login})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_account:
                //账号出售
                TrusteesshipAccountListActivity.start(this);
                break;
            case R.id.iv_search:
                //搜索
                SearchGameActivity.start(this, "gameAccount", true);
                break;
            case R.id.jdtz: {
                //进度通知
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            }
            case R.id.tgxz: {
                //托管须知
                Intent intent = new Intent(mContext, WelfareActivity.class);
                // The rules page is a WelfareActivity given a title and the full
                // ruledisplay/manage URL as its apiName extra.
                intent.putExtra("titleName", "托管须知");
                intent.putExtra("apiName", AppApi.getUrl("ruledisplay/manage"));
                startActivity(intent);
                break;
            }
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_login:
                LoginActivity.start(this);
                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving
        // SortEvent posts.
        EventBus.getDefault().unregister(this);
    }
}
