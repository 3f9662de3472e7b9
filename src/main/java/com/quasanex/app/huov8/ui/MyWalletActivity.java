/*
 * Displays the member's coin balance and gates the charge page behind real-name verification. Each
 * onResume posts to user/detail and writes the returned count into tvPtb; on code 1002 it sends
 * the user to login and closes the screen instead. Tapping charge checks a per-member flag cached
 * by AppLoginControl. Without that flag, verify() asks user/getmeminfo, stores the answer in the
 * flag, and either opens the charge page or shows a dialog leading to VerifyActivity. The record
 * rows open the same record screen with type 0 or 1.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MeminfoRequestBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.model.VerifyBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
import com.quasanex.app.huov7.ui.VerifyActivity;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.HttpVerifyCallbackDecode;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

/**
 * 描述:我的钱包
 */
public class MyWalletActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    /**
     * Held in a field so the dialog's own button callbacks can dismiss it.
     */
    private DialogVerify dialogVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here instead of in onCreate updates the balance each time the user returns
        // from the charge or verify screens.
        getUserInfoData();
    }

    /**
     * The request body is an empty BaseRequestBean. No spinner is shown, since this runs on every
     * resume.
     */
    public void getUserInfoData() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    updateUserInfoData(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only code 1002 is acted on. Any other failure skips updateUserInfoData, so the
                // last shown balance stays.
                if ("1002".equals(code)) {
                    updateUserInfoData(null);
                }
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * A null argument means the session is unusable: the login screen is started and this one
     * finished, returning before tvPtb is touched.
     */
    private void updateUserInfoData(UserInfoResultBean response) {
        if (response == null) {
            LoginActivityV1.start(this);
            this.finish();
            return;
        }
        // Appending "" turns the count into text, e.g. 120 becomes "120".
        tvPtb.setText(response.getPtbcnt() + "");
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_charge, R.id.ll_charge_record, R.id.ll_spend_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_charge:
                // A cached true skips the network check. Any other state runs verify(), which
                // updates the cache for the next tap.
                if (AppLoginControl.getBoolean(AppLoginControl.getMemId())) {
                    ChargeActivityForWap.start(mContext,
                            AppApi.getUrl("user/ptb/add"),
                            "逗币充值",
                            null);
                } else {
                    verify();
                }
                break;
            case R.id.ll_charge_record:
                UserChargeRecordActivity.start(mContext, 0);
                break;
            case R.id.ll_spend_record:
                UserChargeRecordActivity.start(mContext, 1);
                break;
        }
    }

    /**
     * Sends the member id and user token with a non-cancellable spinner, and decides the next step
     * from the returned is_auth value.
     */
    public void verify() {
        MeminfoRequestBean bean = new MeminfoRequestBean();
        bean.setMem_id(AppLoginControl.getMemId());
        bean.setUser_token(LoginControl.getUserToken());

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpVerifyCallbackDecode<VerifyBean> httpCallbackDecode = new HttpVerifyCallbackDecode<VerifyBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(VerifyBean data) {
                Log.i("验证", "成功:" + data);
                // An is_auth of 2 caches true and goes straight to charging. Every other value
                // caches false and shows the verification prompt.
                if (data.getIs_auth() == 2) {
                    AppLoginControl.saveBoolean(data.getMem_id(), true);
                    ChargeActivityForWap.start(MyWalletActivity.this.mContext,
                            AppApi.getUrl("user/ptb/add"),
                            "逗币充值",
                            null);
                } else {
                    AppLoginControl.saveBoolean(data.getMem_id(), false);
                    // The listener reads the dialogVerify field, which is assigned from this
                    // chained call before show() makes the buttons reachable.
                    dialogVerify = new DialogVerify(MyWalletActivity.this.mContext).setOnDialogVerifListener(new DialogVerify.OnDialogVerifListener() {
                        @Override
                        public void onPositiveClick() {
                            VerifyActivity.launch(MyWalletActivity.this.mContext);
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
                // Unlike the 1002 path in getUserInfoData, the wallet screen is not finished and
                // stays beneath the login screen.
                LoginActivityV1.start(MyWalletActivity.this);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/getmeminfo"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }
}
