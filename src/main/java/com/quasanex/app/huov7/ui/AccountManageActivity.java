/*
 * Shows the logged-in user's account and lets them bind a mobile number and pay in or take out a
 * trusteeship deposit. Each return to the screen reloads the user details, and the deposit is
 * fetched only after they arrive, so ptb is filled before deposit. Binding takes two requests:
 * sending an SMS code, then posting the code the user types into the verify dialog. Each
 * successful change calls loadUserInfo again, so the figures shown come from the server.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov8.ui.trusteeship.OutTsMoneyDialog;
import com.quasanex.app.huov8.ui.trusteeship.TsYaJinDialog;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;

/** The user's account: who is logged in, binding a mobile number by SMS code, and the trusteeship deposit. */
public class AccountManageActivity extends ImmerseActivity {
    private RoundedImageView rivHead;
    private TextView tvName;
    private TextView tvPtb;
    private TextView tvMobile;
    private TextView tvDeposit;
    private EditText etMobile;
    private View btnOutDeposit;
    /**
     * Coin balance as a whole number, set from the user details and passed to the deposit-pay
     * dialog. It stays 0 until the first load succeeds.
     */
    private int ptb;
    /**
     * Current deposit in coins, set by loadDeposit. It is passed to the take-out dialog and
     * decides whether that dialog's button shows.
     */
    private int deposit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ((TextView) findViewById(R.id.tv_titleName)).setText("账号管理");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        rivHead = findViewById(R.id.riv_head);
        tvName = findViewById(R.id.tv_name);
        tvPtb = findViewById(R.id.tv_ptb);
        tvMobile = findViewById(R.id.tv_mobile);
        tvDeposit = findViewById(R.id.tv_deposit);
        etMobile = findViewById(R.id.et_mobile);
        btnOutDeposit = findViewById(R.id.btn_out_deposit);
        findViewById(R.id.btn_bind).setOnClickListener(v -> sendSms());
        // Both dialogs report back through a listener that reloads the user info, which in turn
        // reloads the deposit, so the balance and the deposit update together.
        findViewById(R.id.btn_pay_deposit).setOnClickListener(v ->
                new TsYaJinDialog(this, ptb).setListener(yajin -> loadUserInfo()).show());
        btnOutDeposit.setOnClickListener(v ->
                new OutTsMoneyDialog(this, deposit).setListener(amount -> loadUserInfo()).show());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the figures whenever the user comes
        // back, for example from login.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // An empty BaseRequestBean is serialised as the body. The authkey from the same
        // HttpParamsBuild is handed to the callback to decode the response.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                tvName.setText(data.getNickname());
                tvPtb.setText("逗币余额：" + data.getPtbcnt());
                // The balance arrives as a decimal string and the cast truncates it toward zero,
                // so "12.80" becomes 12.
                ptb = (int) Double.parseDouble(data.getPtbcnt());
                tvMobile.setText(TextUtils.isEmpty(data.getMobile()) ? "未绑定手机" : "已绑定手机：" + data.getMobile());
                GlideDisplay.display(rivHead, data.getPortrait(), R.mipmap.ic_launcher);
                // Called here so the deposit is requested only after the user details succeeded.
                loadDeposit();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A session error sends the user to login and closes this screen. Any other
                // failure code leaves the screen as it is.
                if (CODE_SESSION_ERROR.equals(code)) {
                    LoginActivity.start(AccountManageActivity.this);
                    finish();
                }
            }
        };
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void loadDeposit() {
        NetRequest.request(this).setParams(AppApi.getCommonHttpParams("deposit/get"))
                .send(AppApi.getUrl("deposit/get"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject json) {
                        // Reads data.deposit from the response body. fastjson's getIntValue gives
                        // 0 when the key is absent.
                        deposit = json.getJSONObject("data").getIntValue("deposit");
                        tvDeposit.setText("押金：" + deposit + "逗币");
                        // The take-out button is offered only for a positive deposit.
                        btnOutDeposit.setVisibility(deposit > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void sendSms() {
        final String mobile = etMobile.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1, such as "13800138000". Anything else shows a
        // toast and sends no request.
        if (!mobile.matches("1\\d{10}")) {
            T.show(this, "请输入正确的手机号");
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("sms/send");
        params.put("mobile", mobile);
        NetRequest.request(this).setParams(params).setShowErrorToast(true)
                .send(AppApi.getUrl("sms/send"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject json) {
                        // The verify dialog opens only after the server accepted the send. Its ok
                        // hands the typed code to bindMobile, and cancel does nothing.
                        new SendVerifyDialogUtil().showDialog(AccountManageActivity.this, mobile, new SendVerifyDialogUtil.UpdateTextDialogListener() {
                            @Override
                            public void ok(String smsCode) {
                                bindMobile(mobile, smsCode);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                });
    }

    /**
     * mobile is the number captured when sendSms ran, so later edits to the field do not change
     * which number is bound.
     */
    private void bindMobile(String mobile, String smsCode) {
        HttpParams params = AppApi.getCommonHttpParams("user/mobile/bind");
        params.put("mobile", mobile);
        params.put("smscode", smsCode);
        NetRequest.request(this).setParams(params).setShowErrorToast(true)
                .send(AppApi.getUrl("user/mobile/bind"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject json) {
                        T.show(mContext, "绑定成功");
                        // Clearing the field and then reloading makes the newly bound number
                        // appear in tvMobile.
                        etMobile.setText("");
                        loadUserInfo();
                    }
                });
    }
}
