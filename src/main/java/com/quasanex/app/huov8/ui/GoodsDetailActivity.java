/*
 * Shows one listing of a game account for sale, fetched by its numeric id, and lets the user buy
 * it. onCreate reads the id from the intent and sets up both lists. Each onResume and each
 * GoodsDetailEvent calls getDetailInfo, whose reply goes to updateInfo; updateInfo fills the views
 * and then calls getMore to load other listings of the same game. Both lists are refilled in place
 * because their adapters hold those same collections. Buying checks a cached per-member
 * verification flag: if it is set, a confirm dialog leads to the payment page, otherwise verify
 * asks the server and caches the answer first.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MeminfoRequestBean;
import com.quasanex.app.huov7.model.VerifyBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.VerifyActivity;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.HttpVerifyCallbackDecode;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.tv_game_area)
    TextView tvGameArea;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_launch_time)
    TextView tvLaunchTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(core.base.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Each adapter is created once in setupUI over the collection field below it, and afterwards
     * is only notified of changes.
     */
    private MultiTypeAdapter photoMultiTypeAdapter, newSaleItemsMultiTypeAdapter;
    /**
     * Held by both the adapter and GoodsGamePhotoViewProvider, so it is cleared and refilled,
     * never replaced.
     */
    List<String> photoItems = new ArrayList<>();
    Items newSaleItems = new Items();
    /**
     * Last record shown, null until the first successful load, which is why the tv_more and
     * ll_game_detail clicks check it.
     */
    private ShopAccountDetailBean.DataBean data;
    /**
     * Listing id sent to deal/account/read and to the buy page; it is 0 if the intent carried no
     * "id" extra.
     */
    private int id;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private DialogVerify dialogVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Registered until onDestroy, so updateDetail receives events for the whole lifetime of
        // the screen, not only while it is visible.
        EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id", 0);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("商品详情");
        // Three photo columns, matching the span count given to GridItemDecoration with an 8dp
        // gap.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        // Both lists sit inside the ScrollView, so their own nested scrolling is off and the outer
        // view does the scrolling.
        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);
        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.dp2px(this, 8), false));
        photoMultiTypeAdapter = new MultiTypeAdapter(photoItems);
        photoMultiTypeAdapter.register(String.class, new GoodsGamePhotoViewProvider(photoItems));

        newSaleItemsMultiTypeAdapter = new MultiTypeAdapter(newSaleItems);
        // Only ShopListBean list entries are registered, so getMore's results are the only items
        // this list can show.
        newSaleItemsMultiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false, true));
        rvPhoto.setAdapter(photoMultiTypeAdapter);
        rvGame.setAdapter(newSaleItemsMultiTypeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, for example from the payment page, so the detail,
        // the button state and the other listings are current.
        getDetailInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event) {
        // Switches this screen to another listing in place; the new id is also used by later
        // onResume reloads and by the buy flow.
        id = event.getId();
        getDetailInfo();
    }

    private void getMore(String gameId) {
        // Requests page 1 of deal/account/list for one game, with offset 10.
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", 1);
        httpParams.put("offset",10);
        httpParams.put("gameid", gameId);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>(){
                    @Override
                    public void onDataSuccess(ShopListBean data) {
                        // The list is replaced only when the reply has one; a null at any level,
                        // or a failure, leaves the previous listings on screen.
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            newSaleItems.clear();
                            newSaleItems.addAll(data.getData().getList());
                            newSaleItemsMultiTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {

                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String t) {

                    }
                });
    }

    private void getDetailInfo() {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/read");
        httpParams.put("id", id);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                    @Override
                    public void onDataSuccess(ShopAccountDetailBean data) {
                        // If getData() is null, updateInfo returns at once and nothing changes.
                        updateInfo(data.getData());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        // Passing null makes updateInfo return at once, so a failed load keeps
                        // whatever was already shown.
                        updateInfo(null);
                    }
                });
    }

    private void updateInfo(ShopAccountDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        // Scrolls back to the top, so a listing swapped in by updateDetail while the user is
        // further down starts at its header.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        this.data = data;
        GlideDisplay.display(ivIcon, data.getIcon());
        tvGameName.setText(data.getGamename());
        tvUserName.setText(data.getGamename()+"其他商品");
        tvAccountId.setText("小号ID: " + data.getMg_mem_id());
        tvGameArea.setText("区号: " + data.getServername());
        tvSalePrice.setText("¥" + data.getTotal_price());
        tvTotalPay.setText("累计充值：¥" + data.getCharge() + "元");
        // A create time of 0 or below leaves the earlier text in place; the value goes straight to
        // Date, which reads it as milliseconds.
        if (data.getCreate_time() > 0) {
            tvLaunchTime.setText("上架时间: " + format.format(new Date(data.getCreate_time())));
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDescription());

        // Refilled in place because the adapter and the photo provider both hold this list.
        photoItems.clear();
        photoItems.addAll(data.getImage());
        photoMultiTypeAdapter.notifyDataSetChanged();
        // Only 1 and 2 change visibility; any other is_self value leaves the button as it was.
        if (data.getIs_self() == 1) {
            btnBuy.setVisibility(View.VISIBLE);
        } else if (data.getIs_self() == 2) {
            btnBuy.setVisibility(View.GONE);
        }

        // This runs after the is_self check so a finished trade wins. The button is then shown but
        // greyed, marked "已交易" and no longer clickable; a listing without one gets the buy button
        // back, as this screen may have shown a traded listing before.
        if(data.getOrder() != null){
            if(data.getOrder().getIs_buy() == 2 || data.getOrder().getIs_sell() == 2){
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("已交易");
                btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
                btnBuy.setClickable(false);
            } else {
                btnBuy.setText("立即购买");
                btnBuy.setBackgroundResource(R.color.bg_blue);
                btnBuy.setClickable(true);
            }
        }

        // Other listings are loaded only after a successful detail load, since the game id comes
        // from this record.
        getMore(data.getGameid() + "");
    }


    /**
     * iv_titleLeft and ll_game_detail have no fields and are bound only for clicks.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_more, R.id.btn_buy, R.id.ll_game_detail})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                if (data != null) {
                    AccountListActivity.start(mContext, "normal", data.getGamename(),data.getGameid()+"");
                }
                break;
            case R.id.ll_game_detail:
                if (data != null) {
                    GameDetailV8Activity.start(mContext, data.getGameid()+"");
                }
                break;
            case R.id.btn_buy:
                // The flag is stored per member id by verify(); when it is true the server check
                // is skipped and the confirm dialog opens directly.
                if(AppLoginControl.getBoolean(AppLoginControl.getMemId())){
                    new BuyHintDialogUtil().show(mContext, new BuyHintDialogUtil.Listener() {
                        @Override
                        public void ok() {
                            // The listing id, not the game id, is what the buy page receives.
                            ChargeActivityForWap.start(mContext, AppApi.getUrl("account/buy"),
                                    "确认订单", id);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else {
                    // When the flag is false or unset, the server is asked. It then either opens
                    // the same confirm dialog or asks the user to verify, so a false flag repeats
                    // this request on every tap.
                    verify();
                }
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        // onCreate reads this back under the same key.
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void verify() {
         /* 请求 验证 参数*/
        MeminfoRequestBean bean = new MeminfoRequestBean();
        bean.setMem_id(AppLoginControl.getMemId());
        bean.setUser_token(LoginControl.getUserToken());


        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpVerifyCallbackDecode<VerifyBean> httpCallbackDecode =
                new HttpVerifyCallbackDecode<VerifyBean>(this, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(VerifyBean data) {
                        Log.i("验证", "成功:" + data);
                        // is_auth 2 is the only value treated as verified. The result is cached
                        // either way under the member id that the server returned.
                        if (data.getIs_auth() == 2) {
                            /*已验证*/
                            AppLoginControl.saveBoolean(data.getMem_id(),true);
                            // Continues into the same confirm-then-pay flow that actionClick uses
                            // when the flag is already set.
                            new BuyHintDialogUtil().show(GoodsDetailActivity.this.mContext, new BuyHintDialogUtil.Listener() {
                                @Override
                                public void ok() {
                                    ChargeActivityForWap.start(GoodsDetailActivity.this.mContext, AppApi.getUrl("account/buy"),
                                            "确认订单", id);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            /*未验证*/
                            AppLoginControl.saveBoolean(data.getMem_id(),false);

                            // The positive button opens VerifyActivity; both buttons dismiss the
                            // dialog.
                            dialogVerify = new DialogVerify(GoodsDetailActivity.this.mContext)
                                    .setListener(new DialogVerify.OnDialogVerifListener() {
                                @Override
                                public void onPositiveClick() {
                                    VerifyActivity.launch(GoodsDetailActivity.this.mContext);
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
                        Log.i("验证", "失败:" + code + "  " + msg);
                        // Any failure of this check sends the user to the login screen.
                        LoginActivityV1.start(GoodsDetailActivity.this);
                        /*处理 信息过时 登录过时*/
                    }

                };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/getmeminfo"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }
}
