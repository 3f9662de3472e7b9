/*
 * Loads one gift by id and shows it with a single button whose action depends on whether the user
 * already holds a code. Without a code, the button claims the gift through
 * GiftListItemViewProviderV8's applyGift; with one, it copies the code. The screen stays
 * registered on EventBus from onCreate to onDestroy and reloads the gift on each GiftEvent, so a
 * claim that posts one turns the button into 复制.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov8.event.GiftEvent;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** One gift: its contents and counts, and the code to claim or copy. */
public class GiftDetailActivity extends ImmerseActivity {
    /**
     * Null until the first load returns, so the button ignores taps until then.
     */
    private GiftListItem gift;

    public static void start(Context context, String giftId) {
        Intent starter = new Intent(context, GiftDetailActivity.class);
        starter.putExtra("giftId", giftId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        ((TextView) findViewById(R.id.tv_titleName)).setText("礼包详情");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.tv_apply).setOnClickListener(v -> {
            if (gift == null) {
                return;
            }
            if (TextUtils.isEmpty(gift.getGiftcode())) {
                // The provider is built around an empty adapter only to reach applyGift. That
                // adapter is never attached to a list.
                new GiftListItemViewProviderV8(new MultiTypeAdapter(new Items())).applyGift(mContext, gift);
            } else {
                BaseAppUtil.copyToClipboard(mContext, gift.getGiftcode());
                T.show(mContext, "复制成功");
            }
        });
        // Registered before the first load, so any GiftEvent posted while the screen exists
        // reaches it.
        EventBus.getDefault().register(this);
        loadGift();
    }

    private void loadGift() {
        ApplyGiftRequestBean requestBean = new ApplyGiftRequestBean();
        requestBean.setGiftid(getIntent().getStringExtra("giftId"));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The response is decoded into a GiftListItem using the authkey from the same
        // HttpParamsBuild.
        HttpCallbackDecode<GiftListItem> callback = new HttpCallbackDecode<GiftListItem>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListItem data) {
                gift = data;
                showGift();
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("gift/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showGift() {
        ((TextView) findViewById(R.id.tv_gift_name)).setText(gift.getGiftname());
        ((TextView) findViewById(R.id.tv_gift_content)).setText(gift.getContent());
        ((TextView) findViewById(R.id.tv_gift_count)).setText("剩余：" + gift.getRemain() + "/" + gift.getTotal());
        // A non-empty giftcode means the gift has been claimed. For example, an empty code shows
        // 领取 and leaves the code line blank.
        boolean claimed = !TextUtils.isEmpty(gift.getGiftcode());
        ((TextView) findViewById(R.id.tv_gift_code)).setText(claimed ? "礼包码：" + gift.getGiftcode() : "");
        ((TextView) findViewById(R.id.tv_apply)).setText(claimed ? "复制" : "领取");
    }

    /**
     * Delivered on the main thread. Any GiftEvent, whichever gift it concerns, reloads this
     * screen's gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        loadGift();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. Without it the bus would keep a reference to the
        // destroyed activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }
}
