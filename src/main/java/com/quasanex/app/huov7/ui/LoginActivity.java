/*
 * Reads the account and password, rejects empty input locally, and posts both to user/login. On
 * success it stores the member id and token through AppLoginControl, keeps the raw user JSON
 * through LoginControl, shows a toast and finishes. On failure the screen stays open.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.game.sdk.log.T;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * Login with account and password. The backend checks them; on success the member id, token and
 * user info are stored and the screen closes, so the screen that opened it shows the member.
 */
public class LoginActivity extends ImmerseActivity {
    private EditText etAccount;
    private EditText etPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * An alias for start that behaves identically.
     */
    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed but the password is taken exactly as typed, so spaces in a
        // password are sent as they are.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // If either field is empty, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            T.show(this, getString(R.string.login_empty));
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("user/login");
        params.put("username", account);
        params.put("password", password);
        // showDialog(true) shows progress while the request runs. setShowErrorToast(true) reports
        // a rejected login by toast, and the screen stays open for another try.
        NetRequest.request(this).setParams(params).showDialog(true).setShowErrorToast(true)
                .send(AppApi.getUrl("user/login"), new HttpJsonCallBackDialog<JsonObject>() {
                    @Override
                    public void onDataSuccess(JsonObject body) {
                        // mem_id and user_token are read from body.data. The whole data object,
                        // not just these two values, is saved as the user info.
                        JsonObject user = body.getAsJsonObject("data");
                        AppLoginControl.saveLoginState(user.get("mem_id").getAsString(), user.get("user_token").getAsString());
                        LoginControl.saveUserInfo(user.toString());
                        T.show(mContext, getString(R.string.login_success));
                        finish();
                    }
                });
    }
}
