/*
 * Robolectric tests of the signed and encrypted request path: each request test posts through
 * RxVolley to the backend supplied by the AppTestSupport rule, waits for a decoder callback to
 * fill result[0], then checks that one string. The remaining test checks that IoUtil.readAll keeps
 * multi-byte text intact.
 */
package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The encrypted request style: HttpParamsBuild, the stand-in's signed reply, the decoders. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One-slot array so inner classes and lambdas can write the outcome; null means no callback
     * has run yet.
     */
    private final String[] result = new String[1];

    /** Posts an empty BaseRequestBean to the path and records onDataSuccess / onFailure of the decoder made by make. */
    private void post(String path, java.util.function.Function<String, HttpNoLoginCallbackDecode<JsonObject>> make) throws InterruptedException {
        // The builder's authkey is passed to make, so the decoder uses the same key the request
        // was built with.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        RxVolley.post(AppApi.getUrl(path), build.getHttpParams(), make.apply(build.getAuthkey()));
        AppTestSupport.await(() -> result[0] != null);
    }

    private class Recorder extends HttpNoLoginCallbackDecode<JsonObject> {
        Recorder(String authkey) {
            super(context, authkey);
        }

        @Override
        public void onDataSuccess(JsonObject entity) {
            result[0] = "data " + entity.get("nickname").getAsString();
        }

        @Override
        public void onFailure(String code, String msg) {
            result[0] = code + " " + msg;
        }
    }

    @Test
    public void requestIsAnsweredSignedAndDecoded() throws InterruptedException {
        // Logs the test account in on the backend before the request.
        backend.loginAs("test001");

        post("user/detail", Recorder::new);

        assertEquals("data 星河漫游者", result[0]);
    }

    @Test
    public void replyWithAWrongSignatureIsRefused() throws InterruptedException {
        String[] authkey = new String[1];
        // Registers a reply for test/forged whose data decrypts with the request's key but whose
        // sign is a fixed byte array, not made from responcedata, so only the signature check can
        // reject it.
        backend.backend().raw("test/forged", r -> {
            JsonObject signed = new JsonObject();
            signed.addProperty("sign", Base64.getEncoder().encodeToString(new byte[128]));
            signed.addProperty("responcedata", "{\"nickname\":\"冒名者\"}");
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("data", AuthCodeUtil.authcodeEncode(signed.toString(), authkey[0]));
            return reply;
        });

        // Storing the key inside make fills authkey[0] before the request is sent, which the reply
        // handler needs to encrypt its data.
        post("test/forged", key -> new Recorder(authkey[0] = key));

        // Expects onFailure with code -1 instead of onDataSuccess with the forged nickname.
        assertEquals("-1 数据认证失败，请稍后再试", result[0]);
    }

    @Test
    public void aReplyLongerThanOneReadKeepsItsChineseText() {
        // 2000 copies of one multi-byte character; the bytes come from getBytes() in the default
        // charset, and readAll must return the same string.
        String reply = String.join("", Collections.nCopies(2000, "星"));
        assertEquals(reply, IoUtil.readAll(new ByteArrayInputStream(reply.getBytes())));
    }

    @Test
    public void lostSessionClearsTheLoginAndTellsTheUser() throws InterruptedException {
        AppLoginControl.saveLoginState("10001", "expired-token");

        // Uses HttpCallbackDecode, not the no-login decoder; the asserts expect code 1002, the
        // saved login cleared and a toast.
        post("user/detail", key -> new HttpCallbackDecode<JsonObject>(context, key) {
            @Override
            public void onDataSuccess(JsonObject entity) {
                result[0] = "data";
            }

            @Override
            public void onFailure(String code, String msg) {
                result[0] = code;
            }
        });

        assertEquals("1002", result[0]);
        assertFalse(AppLoginControl.isLoggedIn());
        assertNull(AppLoginControl.getMemId());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
