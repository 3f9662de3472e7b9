package com.quasanex.app.huov7.http;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.util.AppLoginControl;

/** The backend's address, and the URL and common params of each endpoint. */
public class AppApi {
    /** The backend's address (a setting); an endpoint's URL is BASE_URL + "api2/v7/" + path. */
    public static String BASE_URL = "http://127.0.0.1:18686/";

    public static String getUrl(String path) {
        return BASE_URL + "api2/v7/" + path;
    }

    /** The params every plain request carries: the app's ids, and the member's id and token when logged in. */
    public static HttpParams getCommonHttpParams(String path) {
        HttpParams params = new HttpParams();
        params.put("app_id", SdkConstant.HS_APPID);
        params.put("client_id", SdkConstant.HS_CLIENTID);
        params.put("from", SdkConstant.FROM);
        if (AppLoginControl.isLoggedIn()) {
            params.put("mem_id", AppLoginControl.getMemId());
            params.put("user_token", LoginControl.getUserToken());
        }
        return params;
    }
}
