package com.game.sdk.http;

import com.game.sdk.SdkConstant;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.util.UUID;

/**
 * The params of an encrypted request. Each request gets a random authkey, sent as "keydata"
 * encrypted with SdkConstant.RSA_PUBLIC_KEY; the request JSON, with the logged-in member's mem_id
 * and user_token added where it has none, is sent as "data" authcode-encoded with that authkey.
 * The reply's data is decoded with the same authkey (see HttpNoLoginCallbackDecode).
 */
public class HttpParamsBuild {
    private final String authkey = UUID.randomUUID().toString().replace("-", "");
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        try {
            JSONObject data = new JSONObject(json);
            if (LoginControl.getUserToken() != null) {
                if (!data.has("mem_id")) {
                    data.put("mem_id", LoginControl.getMemId());
                }
                if (!data.has("user_token")) {
                    data.put("user_token", LoginControl.getUserToken());
                }
            }
            httpParams.put("keydata", RSAUtils.encryptByPublicKey(authkey, SdkConstant.RSA_PUBLIC_KEY));
            httpParams.put("data", AuthCodeUtil.authcodeEncode(data.toString(), authkey));
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public String getAuthkey() {
        return authkey;
    }
}
