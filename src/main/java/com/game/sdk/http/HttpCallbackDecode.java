package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.log.T;
import com.liang530.control.LoginControl;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The decoder for requests that need the logged-in member: the protocol of
 * HttpNoLoginCallbackDecode, and on code 1002 (session lost) the login state is cleared and the
 * user told to log in again before onFailure("1002", msg) runs.
 */
public abstract class HttpCallbackDecode<E> extends HttpNoLoginCallbackDecode<E> {
    private final Context context;

    public HttpCallbackDecode(Context context, String authkey) {
        super(context, authkey);
        this.context = context;
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        try {
            if (CODE_SESSION_ERROR.equals(new JSONObject(new String(t, StandardCharsets.UTF_8)).optString("code"))) {
                LoginControl.clearLogin();
                T.show(context, "登录已失效，请重新登录");
            }
        } catch (JSONException e) {
            // not JSON: the decoder reports it
        }
        super.onSuccess(headers, t);
    }
}
