// Stand-in for the com.liang530 library's LoginControl: the logged-in member's id, user token and
// user info, kept in SharedPreferences (init once with the application's context).
package com.liang530.control;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginControl {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("login_control", Context.MODE_PRIVATE);
    }

    public static void saveLogin(String memId, String userToken) {
        prefs.edit().putString("mem_id", memId).putString("user_token", userToken).apply();
    }

    public static String getMemId() {
        return prefs.getString("mem_id", null);
    }

    public static String getUserToken() {
        return prefs.getString("user_token", null);
    }

    public static String getToken() {
        return getUserToken();
    }

    public static void saveUserInfo(String json) {
        prefs.edit().putString("user_info", json).apply();
    }

    public static void clearLogin() {
        prefs.edit().clear().apply();
    }
}
