/*
 * Shows the detail of one listed game account fetched by id, lets the user apply for it, and lists
 * up to ten other listings of the same game. The id comes from the intent extra set by start() or
 * from a GoodsDetailEvent. Each onResume and each event calls getDetailInfo(), whose result goes
 * to updateInfo(); that fills the views, stores data for the click handlers and then calls
 * getMore() for the related list. The buy button runs getyajin() to check the deposit, then
 * applyts() to submit the application and close the screen.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.kymjs.rxvolley.client.HttpParams;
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

public class TsDetailActivity extends ImmerseActivity {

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
    @BindView(core.base.R.id.time)
    TextView time;

    private MultiTypeAdapter photoMultiTypeAdapter;
    /**
     * Backing list for rvPhoto. The adapter and its photo provider both hold this same list, so it
     * is cleared and refilled in place rather than replaced.
     */
    List<String> photoItems = new ArrayList<>();

    private MultiTypeAdapter newSaleItemsMultiTypeAdapter;
    /**
     * Backing items for rvGame, likewise refilled in place by getMore().
     */
    Items newSaleItems = new Items();

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * Listing id sent to the read and apply requests; it is 0 when the intent carries no "id"
     * extra.
     */
    private int id;
    /**
     * Last non-null detail. It stays null until the first successful read, and the click handlers
     * check for that.
     */
    private ShopAccountDetailBean.DataBean data;

    /**
     * Formats the listing time as month/day hour:minute in the device's default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ts_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach updateDetail for the
        // whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this);
        // No request is made here, because onResume follows onCreate and loads the detail.
        this.id = getIntent().getIntExtra("id", 0);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("商品详情");

        // Photos show three per row with 8 dp gaps from GridItemDecoration. Nested scrolling is
        // off for both lists so the enclosing ScrollView does all the scrolling.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvGame.setLayoutManager(new LinearLayoutManager(this));

        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);

        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.dp2px(this, 8), false));

        photoMultiTypeAdapter = new MultiTypeAdapter(photoItems);
        photoMultiTypeAdapter.register(String.class, new GoodsGamePhotoViewProvider(photoItems));

        newSaleItemsMultiTypeAdapter = new MultiTypeAdapter(newSaleItems);
        // Related listings are drawn by DealNewSaleTsItemViewProvider, built with the flags false
        // and true.
        newSaleItemsMultiTypeAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleTsItemViewProvider(false, true));

        rvPhoto.setAdapter(photoMultiTypeAdapter);
        rvGame.setAdapter(newSaleItemsMultiTypeAdapter);
    }

    /**
     * ll_game_detail and tv_more read data, which is set only after updateInfo has received a
     * non-null detail; before that they do nothing.
     */
    @OnClick({R.id.tv_more, R.id.ll_game_detail, R.id.iv_titleLeft, R.id.btn_buy})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_game_detail:
                if (data != null) {
                    GameDetailV8Activity.start(mContext, ""+data.getGameid());
                }
                break;
            case R.id.tv_more:
                if (data != null) {
                    AccountListActivity.start(mContext, "normal", data.getGamename(), ""+ data.getGameid());
                }
                break;
            case R.id.btn_buy:
                // Buying only starts the deposit check; the application itself is sent from inside
                // getyajin's callback.
                getyajin();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the deposit or other screens shows the
        // current state; the first load also happens here.
        getDetailInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event) {
        // Switches this screen to another listing in place, and later apply requests use the new
        // id.
        this.id = event.getId();
        getDetailInfo();
    }

    /**
     * Requests page 1 with offset 10 of listings for the given game id and replaces newSaleItems
     * with the returned list. A reply missing data or list leaves the previous items on screen.
     */
    private void getMore(String id) {
        HttpParams params = AppApi.getCommonHttpParams("manage/account/list");
        params.put("page", 1);
        params.put("offset", 10);
        params.put("gameid", id);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("manage/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    return;
                }

                newSaleItems.clear();
                newSaleItems.addAll(data.getData().getList());
                newSaleItemsMultiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {

            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {

            }
        });
    }

    private void getDetailInfo() {
        HttpParams params = AppApi.getCommonHttpParams("manage/account/read");
        params.put("id", id);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("manage/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean data) {
                updateInfo(data.getData());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                // The failure passes null, which updateInfo ignores, so the screen keeps whatever
                // it showed before.
                updateInfo(null);
            }
        });
    }

    private void updateInfo(ShopAccountDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        // Scrolls to the top so that switching to another listing through the event starts at the
        // top of the page.
        this.scrollView.fullScroll(View.FOCUS_UP);
        this.data = data;
        GlideDisplay.display(ivIcon, data.getIcon());
        tvGameName.setText(data.getGamename());
        tvUserName.setText(data.getGamename() + "其他商品");
        tvAccountId.setText("小号ID: " + data.getMg_mem_id());
        tvGameArea.setText("区号: " + data.getServername());
        tvSalePrice.setText("¥" + data.getTotal_price());
        time.setText(data.getSpan() + "天");
        tvTotalPay.setText("累计充值：¥" + data.getCharge() + "元");
        if (data.getCreate_time() > 0) {
            // create_time is in seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 2,000,000,000 s becomes 2,000,000,000,000 ms without int overflow.
            // When the value is 0 or less, the previous text stays.
            tvLaunchTime.setText("上架时间: " + format.format(new Date(data.getCreate_time() * 1000L)));
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDescription());
        // Photos are replaced, not appended, so switching listings leaves no old images.
        photoItems.clear();
        photoItems.addAll(data.getImage());
        photoMultiTypeAdapter.notifyDataSetChanged();
        // is_self 1 shows the button and 2 hides it; any other value leaves the visibility as it
        // was before.
        if (data.getIs_self() == 1) {
            btnBuy.setVisibility(View.VISIBLE);
        } else if (data.getIs_self() == 2) {
            btnBuy.setVisibility(View.GONE);
        }
        if (data.getOrder() != null) {
            // A finished trade overrides the is_self rule. The button is shown but disabled with
            // the traded label; without one it gets its label, colour and click back.
            if (data.getOrder().getIs_buy() == 2 || data.getOrder().getIs_sell() == 2) {
                btnBuy.setVisibility(View.VISIBLE);
                btnBuy.setText("已交易");
                btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
                btnBuy.setClickable(false);
            } else {
                btnBuy.setText("申请接单");
                btnBuy.setBackgroundResource(R.color.bg_blue);
                btnBuy.setClickable(true);
            }
        }
        // The related list is loaded only after a non-null detail, because it needs the game id.
        getMore("" + data.getGameid());
    }

    private void getyajin() {
        HttpParams params = AppApi.getCommonHttpParams("deposit/get");
        // showDialog(true) displays a progress dialog during the check. Only onJsonSuccess acts:
        // with code 200, a deposit of 0 shows a toast and opens AccountManageActivity, and any
        // other value calls applyts(). Other codes do nothing.
        NetRequest.request(this).setParams(params).showDialog(true).send(AppApi.getUrl("deposit/get"), new HttpJsonCallBackDialog<String>() {
            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                JSONObject object = JSON.parseObject(body);
                if (200 == object.getInteger("code")) {
                    if (object.getJSONObject("data").getInteger("deposit") == 0) {//尚未缴纳押金
                        com.liang530.log.T.show(mContext, "申请前请先缴纳押金");
                        AccountManageActivity.start(mContext);
                    } else {
                        applyts();
                    }
                }
            }

            @Override
            public void onDataSuccess(String data) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                com.liang530.log.T.show(mContext, "网络连接失败，请稍后重试");
            }
        });
    }

    private void applyts() {
        HttpParams params = AppApi.getCommonHttpParams("manage/account/apply");
        params.put("id", id);
        // Sends the current id. Code 200 shows a toast and closes this screen, other codes do
        // nothing, and a network failure shows a toast.
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("manage/account/apply"), new HttpJsonCallBackDialog<String>() {
            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                JSONObject object = JSON.parseObject(body);
                if (200 == object.getInteger("code")) {
                    com.liang530.log.T.show(TsDetailActivity.this, "申请成功");
                    finish();
                }
            }

            @Override
            public void onDataSuccess(String data) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                com.liang530.log.T.show(mContext, "网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Callers pass the listing id, which onCreate reads back under the same "id" key.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, TsDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
