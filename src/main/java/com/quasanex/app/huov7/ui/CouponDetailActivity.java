/*
 * Loads one coupon by the id its starter put in the intent and writes the coupon's fields into
 * fixed text views. The request is sent once in onCreate, and nothing refreshes it afterwards.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

/** A coupon a banner or notice links to (type 4): its value, terms, game and validity. */
public class CouponDetailActivity extends ImmerseActivity {

    /**
     * The id goes under the key "couponid", the same key onCreate reads back and sends as the
     * request parameter.
     */
    public static void start(Context context, String couponId) {
        Intent starter = new Intent(context, CouponDetailActivity.class);
        starter.putExtra("couponid", couponId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ((TextView) findViewById(R.id.tv_titleName)).setText("优惠券详情");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        HttpParams params = AppApi.getCommonHttpParams("coupon/detail");
        params.put("couponid", getIntent().getStringExtra("couponid"));
        // With setShowErrorToast(true), a failed request is reported by a toast, and the views
        // keep their layout text.
        NetRequest.request(this).setParams(params).setShowErrorToast(true).send(AppApi.getUrl("coupon/detail"),
                new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject body) {
                        // Fields are read from body.data, and the labels and the ¥ prefix are
                        // added here. For example, a money value of "10" shows as ¥10.
                        JSONObject coupon = body.getJSONObject("data");
                        show(R.id.tv_coupon_name, coupon.getString("name"));
                        show(R.id.tv_coupon_money, "¥" + coupon.getString("money"));
                        show(R.id.tv_coupon_content, coupon.getString("content"));
                        show(R.id.tv_coupon_game, "适用游戏：" + coupon.getString("gamename"));
                        show(R.id.tv_coupon_time, "有效期至：" + coupon.getString("end_date"));
                    }
                });
    }

    /**
     * Looks the view up on each call, so every id passed must be a TextView in
     * activity_coupon_detail.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
