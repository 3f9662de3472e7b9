/*
 * Shows the user's claimed gifts in pages of PAGE_SIZE, each row with a button that copies its
 * code. onCreate sets up a swipe-refresh helper with an empty-list text and a BaseQuickAdapter
 * over the shared items list, then calls refresh(). getPageData serialises a request bean to JSON
 * and posts it to user/gift/list. It then feeds the rows and page count, or a null result, back
 * through resultLoadData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.model.MineGiftRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;

/** The gifts the user has claimed (type 0), each with its code to copy. */
public class MineGiftCouponListActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Sent as the offset and used again as the divisor for the page count.
     */
    private static final int PAGE_SIZE = 20;
    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    private int type;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MineGiftCouponListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_gift_list);
        // Defaults to 0 when the starter passes no type.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的礼包");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        refreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swipe_refresh), "暂无礼包");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_mine_gift, items) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                // The cast relies on items holding only the GiftListItem rows taken from
                // GiftListBean.getList().
                final GiftListItem gift = (GiftListItem) item;
                holder.setText(R.id.tv_gift_name, gift.getGiftname())
                        .setText(R.id.tv_gift_content, gift.getContent())
                        .setText(R.id.tv_gift_code, "礼包码：" + gift.getGiftcode());
                // The listener is set again on every bind, so a recycled row copies the code of
                // the gift it now shows rather than an earlier one.
                holder.getView(R.id.tv_copy).setOnClickListener(v -> {
                    BaseAppUtil.copyToClipboard(v.getContext(), gift.getGiftcode());
                    T.show(v.getContext(), "复制成功");
                });
            }
        });
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        MineGiftRequestBean requestBean = new MineGiftRequestBean();
        requestBean.setType(type);
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        // The bean's JSON becomes the request. The same HttpParamsBuild supplies both the posted
        // params and the auth key given to the callback, so both belong to one request.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GiftListBean> callback = new HttpCallbackDecode<GiftListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListBean data) {
                // Integer ceiling division: a count of 45 gives (45 + 19) / 20 = 3 pages, 40 gives
                // 2, and 0 gives 0.
                refreshLayout.resultLoadData(items, data.getList(), (data.getCount() + PAGE_SIZE - 1) / PAGE_SIZE);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base handling, the helper gets no list and no count, so it still
                // closes this load.
                refreshLayout.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/gift/list"), httpParamsBuild.getHttpParams(), callback);
    }
}
