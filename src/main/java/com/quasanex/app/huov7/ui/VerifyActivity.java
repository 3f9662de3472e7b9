/*
 * Lets the signed-in member submit a real name and ID card number for real-name verification.
 * onCreate binds the views and builds the policy notice, whose linked part opens a policy dialog.
 * The confirm button calls submitVerify, which checks both fields, serializes a VerifyRequestBean
 * to JSON and posts it to user/upmem. On success the member id is saved with true, and the screen
 * closes.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.VerifyRequestBean;
import com.quasanex.app.huov7.ui.dialog.DialogVerifyPolicy;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.ButtonUtil;
import com.game.sdk.http.HttpAuthCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

public class VerifyActivity extends ImmerseActivity {
    /**
     * These four views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_titleName) TextView tvTitleName;
    @BindView(R.id.edit_name) EditText nameEt;
    @BindView(R.id.edit_code) EditText codeEt;
    @BindView(R.id.text_msg) TextView msgTv;
    /**
     * The span offsets set in onCreate are character indices into this string, so editing the text
     * means recounting them.
     */
    private String policyText = "1、应国家未成年防沉迷政策要求，将限制未成年人每日游戏时间、充值等，详细查看《防沉迷政策》。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvTitleName.setText("实名认证");

        SpannableStringBuilder builder = new SpannableStringBuilder(policyText);
        builder.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the blue color and turns off the default underline.
                ds.setColor(getResources().getColor(R.color.bg_blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Debounces taps so that a quick double tap does not open two dialogs.
                if (ButtonUtil.getInstance().isFastClick()) {
                    return;
                }

                DialogVerifyPolicy dialog = new DialogVerifyPolicy(mContext);
                dialog.show();
            }
        }, 38, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
        // With no later edits to the builder, EXCLUSIVE_INCLUSIVE acts the same as
        // EXCLUSIVE_EXCLUSIVE here.
        builder.setSpan(redSpan, 16, 33, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        msgTv.setText(builder);
        // A fully transparent highlight keeps a tapped link from flashing a background color.
        msgTv.setHighlightColor(Color.parseColor("#00000000"));
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        finish();
    }

    @OnClick({R.id.btn_positive})
    public void onVerify(View view) {
        if (ButtonUtil.getInstance().isFastClick()) {
            return;
        }
        submitVerify();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VerifyActivity.class));
    }

    //用户实名认证
    public void submitVerify() {
        // Trimming makes input of only spaces count as empty.
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showShort(mActivity, "真实姓名不能为空");
            return;
        }

        String idCard = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            T.showShort(mActivity, "身份证号码不能为空");
            return;
        }

        VerifyRequestBean requestBean = new VerifyRequestBean();
        requestBean.setMem_id(AppLoginControl.getMemId());
        requestBean.setReal_name(name);
        requestBean.setId_card(idCard);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback gets the auth key from the same HttpParamsBuild whose params are posted, so
        // both must come from one instance.
        HttpAuthCallbackDecode httpCallback = new HttpAuthCallbackDecode(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess() {
                // Stores true under the member id as the key.
                AppLoginControl.saveBoolean(AppLoginControl.getMemId(), true);
                Toast.makeText(VerifyActivity.this.mContext, "认证成功", Toast.LENGTH_SHORT).show();
                VerifyActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                // Only the message is shown and the activity stays open, so the user can correct
                // the input and retry.
                Toast.makeText(VerifyActivity.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };

        httpCallback.setShowTs(true);
        // The loading dialog cannot be cancelled, so the user cannot dismiss it while the request
        // is pending.
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在认证...");
        RxVolley.post(AppApi.getUrl("user/upmem"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
