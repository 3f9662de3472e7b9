/*
 * Shows an account-trading screen: a top bar sized to sit under the status bar, either a logged-in
 * summary or a login prompt, and a paged list of accounts for sale. Each resume asks user/detail
 * for the member's profile, sets the login views and isLogin, then starts a refresh that reaches
 * the listener method getPageData. For page 1, getPageData first loads the recently played games,
 * and only when logged in, before the first account page. Later pages load only accounts. Sort
 * changes arrive over EventBus and reload the list. The sale button uses a cached verification
 * flag or asks the server.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MeminfoRequestBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.VerifyBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.VerifyActivity;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.HttpVerifyCallbackDecode;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_my_top)
    LinearLayout llMyTop;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sale_account)
    TextView tvSaleAccount;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.tv_countOnSale)
    TextView tvCountOnSale;
    @BindView(R.id.tv_count_saleOut)
    TextView tvCountSaleOut;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_sellout)
    LinearLayout llSellout;

    /**
     * items is the list the adapter shows; pageItems collects the rows of the page just fetched
     * and is handed together with items to resultLoadData.
     */
    Items items = new Items();
    private Items pageItems = new Items();
    /**
     * Sent unchanged as the sort request parameter; sortEvent replaces it with one of the three
     * values.
     */
    private String sort = "price_asc";//add_time,按新旧,price_asc从低到高，price_desc从高到底
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Set from get_games only when its list is non-empty and nulled when logged out; when present
     * it becomes the first row of page 1.
     */
    private MyGameBean.DataBean myGameData;
    /**
     * Stays 0 below KitKat, so there the top bar is exactly 50dp tall with no top padding.
     */
    private int statusBarHeight;
    /**
     * Written by the user/detail callbacks before they refresh, and read by getMyGameBefore4 to
     * decide whether to fetch recent games.
     */
    private boolean isLogin = false;
    private DealTopViewProvider topViewProvider;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        // Paired with the unregister in onDestroy; without it sortEvent would never be delivered.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // Example: at density 3 with a 72px status bar, the bar is 150 + 72 = 222px tall, and the
        // padding below keeps its content in the lower 150px.
        ll_top.getLayoutParams().height = SizeUtil.dp2px(mContext, 50) + statusBarHeight;
        ll_top.setPadding(0, statusBarHeight, 0, 0);
        setupUI();
    }

    private void setupUI() {
        // The helper wraps the swipe layout and later drives paging through this fragment as its
        // listener.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        // The adapter reads the items list directly, so whatever resultLoadData leaves in items is
        // what the list displays.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        topViewProvider = new DealTopViewProvider();
        // Each row model class is mapped to one provider; a row object whose class is not
        // registered here cannot be displayed.
        multiTypeAdapter.register(DealTop.class, topViewProvider);
        multiTypeAdapter.register(MyGameBean.DataBean.class, new DealUsePlayViewProvider());
        multiTypeAdapter.register(ShopListBean.DataBean.class, new DealNewSaleViewProvider());
        multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        // Registering this fragment is what lets a refresh or load-more reach getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
    }

    @Override
    public void getPageData(int requestPageNo) {

        // Page 1 goes through the recent-games request first. Both branches empty pageItems so
        // rows from the previous page are not passed again.
        if(requestPageNo == 1){
            pageItems.clear();
            getMyGameBefore4();
        }else{
            pageItems.clear();
            getAccountData(requestPageNo);
        }



    }

    @Override
    protected void onResumeLazy() {
        // Both lists are emptied before the profile request, so the old rows are not shown
        // alongside the reload that follows.
        items.clear();
        pageItems.clear();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> resultCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null profile is treated the same as being logged out.
                if (data != null) {
                    updateUserInfoData(data);
                    isLogin=true;
                    llMyTop.setVisibility(View.VISIBLE);
                    llLogin.setVisibility(View.GONE);
                    tvSaleAccount.setVisibility(View.VISIBLE);
                } else {
                    isLogin=false;
                    llMyTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    tvSaleAccount.setVisibility(View.GONE);

                }
                // The refresh comes after isLogin is set, so getMyGameBefore4 sees the updated
                // flag.
                baseRefreshLayout.refresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only code "1002" switches to the logged-out views; any other failure keeps the
                // previous isLogin and visibility before refreshing.
                if ("1002".equals(code)) {
                    isLogin = false;
                    llMyTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    tvSaleAccount.setVisibility(View.GONE);

                }
                baseRefreshLayout.refresh();
            }
        };
        // This request runs in the background, with no loading indicator and no message display.
        resultCallback.setShowTs(false);
        resultCallback.setLoadingCancel(false);
        resultCallback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"),
                httpParamsBuild.getHttpParams(), resultCallback);
    }

    private void updateUserInfoData(UserInfoResultBean data) {
        if (data != null) {
            // Each count is turned into a String first; TextView.setText(int) would treat an int
            // as a resource id.
            tvCountOnSale.setText(data.getSelling() + "");
            tvCountSaleOut.setText(data.getSolt() + "");
            tvCountBuy.setText(data.getBought() + "");

            tvName.setText(data.getNickname());
            // A null or empty mobile hides the bound icon and shows the unbound prompt.
            if (!TextUtils.isEmpty(data.getMobile())) {
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
            } else {
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
            }
        }

        // The listeners are set again on every successful profile load, replacing the previous
        // ones.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(mContext);
            }
        });
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(mContext, 1);
            }
        });
        llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已转
                MySaleOutActivity.start(mContext, 2);
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountListActivity.start(mContext, "buy", "我买到的", "");
            }
        });
    }

    //最近玩4个
    private void getMyGameBefore4() {
        if (isLogin) {
            // Only the logged-in path clears items here; the logged-out path leaves that to
            // onResumeLazy.
            items.clear();
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
            HttpNoLoginCallbackDecode<MyGameBean.DataBean> callback = new HttpNoLoginCallbackDecode<MyGameBean.DataBean>(mContext, build.getAuthkey()) {
                @Override
                public void onDataSuccess(MyGameBean.DataBean data) {

                }

                @Override
                public void onDataSuccess(MyGameBean.DataBean data, String msg, String ts) {
                    super.onDataSuccess(data, msg, ts);
                    if (data != null) {
                        // An empty list leaves myGameData as it was rather than replacing it.
                        if (data.getList().size() > 0) {
                            myGameData = data;
                        }
                    }
                    // Success and failure both go on to getAccountData(1), so the account list
                    // loads even when the games request fails.
                    getAccountData(1);
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.log(DealFragment.this.TAG, code + " " + msg);
                    getAccountData(1);
                }
            };
            callback.setShowTs(false);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("deal/account/get_games"), build.getHttpParams(), callback);

        } else {
            // Cleared so a games row from an earlier login is not put on page 1.
            myGameData = null;
            getAccountData(1);
        }
    }


    private void getAccountData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", requestPageNo);
        // The page size is 10, and the divisor in totalPage must change along with it.
        httpParams.put("offset", 10);
        httpParams.put("sort", sort);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    // myGameData is added ahead of page 1's accounts when present.
                    if (requestPageNo == 1 && myGameData != null) {
                        pageItems.add(myGameData);
                    }
                    if(requestPageNo==1){
                        // The shop data object becomes a header row of its own, after myGameData
                        // and before that page's accounts.
                        pageItems.add(data.getData());
                    }

                    pageItems.addAll(data.getData().getList());
                    int totalCount = data.getData().getCount();

                    // Example: a count of 23 gives 23 / 10.0 = 2.3, rounded up to 3 pages; a count
                    // of 0 gives 0 pages.
                    int totalPage = (int) Math.ceil(totalCount / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems,
                            totalPage);
                } else {
                    // A reply with no list passes requestPageNo - 1 as the page total, so an empty
                    // page 3 reports 2 pages.
                    baseRefreshLayout.resultLoadData(items, new ArrayList<>(), requestPageNo - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorCode, String msg, String ts) {
                // This passes an empty list with a null page total.
                baseRefreshLayout.resultLoadData(items, new ArrayList<>(), null);
            }

            @Override
            public void onFailure(int errorCode, String msg, String ts) {
                // A failed request passes null for both the new rows and the page total.
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent sortEvent) {
        // sortType 0, 1 and 2 map to newest, price high-to-low and price low-to-high. Any other
        // value keeps the current sort but still reloads.
        if (sortEvent.sortType == 0) {
            sort = "add_time";
        } else if (sortEvent.sortType == 1) {
            sort = "price_desc";
        } else if (sortEvent.sortType == 2) {
            sort = "price_asc";
        }
        baseRefreshLayout.refresh();
    }


    @OnClick({R.id.iv_search, R.id.tv_sale_account, R.id.tv_login,R.id.iv_titleLeft})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                getActivity().finish();
                break;
            case R.id.tv_login:
                LoginActivity.launch(getContext());
                break;
            case R.id.iv_search:
                SearchGameActivity.start(getContext(), "gameAccount");
                break;
            case R.id.tv_sale_account://申请出售
                // This flag is keyed by member id and written by verify; true skips the server
                // check and opens the sale list directly.
                if (AppLoginControl.getBoolean(AppLoginControl.getMemId())) {
                    SaleAccountListActivity.start(getContext());
                } else {
                    verify();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private DialogVerify dialogVerify;
    /**
     * Asks user/getmeminfo for the member's verification state, caches the result per member id,
     * and then either opens the sale list or prompts for verification. On failure it sends the
     * user to LoginActivityV1.
     */
    public void verify(){
        MeminfoRequestBean meminfoRequestBean = new MeminfoRequestBean();
        meminfoRequestBean.setMem_id(AppLoginControl.getMemId());
        meminfoRequestBean.setUser_token(LoginControl.getToken());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(meminfoRequestBean));
        HttpVerifyCallbackDecode<VerifyBean> verifyCallbackDecode = new HttpVerifyCallbackDecode<VerifyBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(VerifyBean verifyBean) {
                Log.i("验证","成功:"+verifyBean);

                // Only is_auth 2 counts as verified; any other value caches false and shows the
                // dialog.
                if(verifyBean.getIs_auth()==2){
                    AppLoginControl.saveBoolean(verifyBean.getMem_id(),true);
                    SaleAccountListActivity.start(DealFragment.this.getContext());
                }else {
                    AppLoginControl.saveBoolean(verifyBean.getMem_id(),false);
                    // Kept in a field so both dialog callbacks can dismiss the same instance.
                    dialogVerify = new DialogVerify(DealFragment.this.mContext).setOnVerifyListener(new DialogVerify.OnDialogVerifListener() {
                        @Override
                        public void onPositiveClick() {
                            VerifyActivity.launch(DealFragment.this.mContext);
                            dialogVerify.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {
                            dialogVerify.dismiss();
                        }
                    });
                    dialogVerify.show();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.i("验证","失败:"+code+"  "+msg);
                LoginActivityV1.launch(DealFragment.this.mContext);

            }
        };
        // This request is started by the user, so unlike the background requests it shows a
        // loading indicator that cannot be cancelled.
        verifyCallbackDecode.setShowTs(true);
        verifyCallbackDecode.setLoadingCancel(false);
        verifyCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/getmeminfo"),httpParamsBuild.getHttpParams(),verifyCallbackDecode);




    }


}
