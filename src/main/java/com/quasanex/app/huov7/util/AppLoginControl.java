package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.liang530.control.LoginControl;

/**
 * The app's login state: the member id and token (kept by LoginControl) and, per member id, the
 * cached result of the real-name check.
 */
public class AppLoginControl {
    private static SharedPreferences flags;

    public static void init(Context context) {
        LoginControl.init(context);
        flags = context.getApplicationContext().getSharedPreferences("member_flags", Context.MODE_PRIVATE);
    }

    public static void saveLoginState(String memId, String userToken) {
        LoginControl.saveLogin(memId, userToken);
    }

    public static void clearLoginState() {
        LoginControl.clearLogin();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoginControl.getUserToken());
    }

    public static String getMemId() {
        return LoginControl.getMemId();
    }

    public static boolean getBoolean(String key) {
        return flags.getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        flags.edit().putBoolean(key, value).apply();
    }
}
