/*
 * Shows a paged list of account listings whose source depends on the "type" extra. "normal" loads
 * deal/account/list in pages of 20, optionally filtered by gameid, and draws rows with
 * DealNewSaleItemViewProvider. Any other type, null included, posts an encoded request to
 * deal/account/buy_list in pages of 10 and draws rows with MineBuyItemProvider. The refresh helper
 * calls getPageData with a page number. Each response handler reports back through resultLoadData
 * with the shared items list, the page's rows and a total page count. Failures report nulls
 * instead.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.MineBuyItemProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * This list is shared by the adapter and every resultLoadData call, so rows loaded by the
     * helper show up directly in the adapter.
     */
    private Items items=new Items();

    private MultiTypeAdapter multiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;
    /**
     * Both defaults are overwritten in setupUI by the intent extras. A missing "type" extra makes
     * type null, which selects the buy-list branch.
     */
    private String gameid = "";
    private  String type ="normal";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        setupUI();
    }

    /**
     * 页面初始化
     *
     */
    private  void setupUI() {
        // Order matters. type must be read before a provider is registered, and refresh() is
        // called only after the adapter and listener are set on the helper.
        tvTitleName.setText(getIntent().getStringExtra("title"));
        gameid = getIntent().getStringExtra("gameid");
        type = getIntent().getStringExtra("type");
        baseRefreshLayout=new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by the recycler_divider drawable, with 16dp converted to pixels for
        // the current screen.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider,SizeUtil.dp2px(this,16)));
        multiTypeAdapter=new MultiTypeAdapter(items);

        if("normal".equals(type)){
            multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class,new DealNewSaleItemViewProvider(false));
        }else{
            multiTypeAdapter.register(ShopListBean.DataBean.ListBean.class,new MineBuyItemProvider());
        }
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(AccountListActivity.this);
        baseRefreshLayout.refresh();
    }


    @Override
    public void getPageData(final int requestPageNo) {
        if("normal".equals(type)){
            HttpParams params= AppApi.getCommonHttpParams("deal/account/list");
            params.put("page",requestPageNo);
            params.put("offset",20);
            // A null or empty gameid sends no filter, so every listing is requested.
            if (!TextUtils.isEmpty(gameid)) {
                params.put("gameid", gameid);
            }
            NetRequest.request(AccountListActivity.this)
                    .setParams(params)
                    .send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                        @Override
                        public void onDataSuccess(ShopListBean data) {
                            if (null != data && null != data.getData() && null != data.getData().getList()) {
                                // The page total is rounded up. A count of 45 gives 45/20 = 2.25,
                                // so 3 pages. A count of 0 gives 0 pages.
                                int totalPageCount= (int) Math.ceil(((double)data.getData().getCount()/(double)20));
                                baseRefreshLayout.resultLoadData(items,data.getData().getList(),totalPageCount) ;
                            }else {
                                // When the body has no list, an empty page is reported with
                                // requestPageNo-1 as the total. Asking for page 3 reports 2 pages,
                                // which caps the list at what is already loaded.
                                baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1) ;
                            }
                        }

                        @Override
                        public void onJsonSuccess(int code, String msg, String strJson) {
                            // This callback and onFailure both hand the helper null rows and a
                            // null total, so neither adds anything to items.
                            baseRefreshLayout.resultLoadData(items,null,null) ;
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg,String strJson) {
                            baseRefreshLayout.resultLoadData(items,null,null) ;
                        }


                    });
        }else{
            // The buy-list request sends page and offset 10 as JSON wrapped by HttpParamsBuild.
            // The callback receives that build's auth key.
            CommPageRequstBean bean = new CommPageRequstBean();
            bean.setPage(requestPageNo);
            bean.setOffset(10);
            HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
            HttpCallbackDecode<ShopListBean.DataBean> httpCallback = new HttpCallbackDecode<ShopListBean.DataBean>(mContext, build.getAuthkey()) {
                // This overload is left empty. The three-argument overload below handles results.
                @Override
                public void onDataSuccess(ShopListBean.DataBean data) {

                }

                @Override
                public void onDataSuccess(ShopListBean.DataBean bean, String desc, String encrypt) {
                    super.onDataSuccess(bean, desc, encrypt);
                    // Unlike the normal branch, an empty list here also counts as no data. A count
                    // of 25 gives ceil(25/10) = 3 pages.
                    if (null != bean&&bean.getList()!=null&&bean.getList().size()>0) {
                        int totalPageCount= (int) Math.ceil(((double)bean.getCount()/(double)10));
                        baseRefreshLayout.resultLoadData(items,bean.getList(),totalPageCount) ;
                    }else {
                        // With no rows, the page before the one requested becomes the total, as in
                        // the normal branch.
                        baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1) ;
                    }
                }

                @Override
                public void onFailure(String error, String msg) {
                    // The error is logged before the helper is told that the load failed.
                    L.log(TAG,error+" "+msg);
                    baseRefreshLayout.resultLoadData(items,null,null) ;
                }
            };
            // These flags must be set before the callback is handed to RxVolley.post: setShowTs
            // on, no loading indicator, and loading not cancellable.
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("deal/account/buy_list"), build.getHttpParams(), httpCallback);
        }



    }
    /**
     * Puts in the three extras that setupUI reads. type picks the endpoint and row provider, title
     * fills the header, and gameid filters the normal list.
     */
    public static void start(Context context,String type,String title,String gameid) {
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        intent.putExtra("gameid",gameid);
        context.startActivity(intent);
    }

    /**
     * The back arrow and the right-hand title both just close the screen.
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
