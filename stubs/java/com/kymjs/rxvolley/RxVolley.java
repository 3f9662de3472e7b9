// Stand-in for RxVolley (com.kymjs.rxvolley): POSTs the params with OkHttp and reports to the
// callback on the main thread.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * onPreStart runs on the caller's thread before the call is queued; the reply is read on OkHttp's
 * thread, then one main-looper post calls onSuccess for statuses 200-299, otherwise onFailure (-1
 * when no reply came), and then onFinish.
 */
public class RxVolley {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, HttpParams params, final HttpCallback callback) {
        callback.onPreStart();
        Request request = new Request.Builder().url(url).post(params.toRequestBody()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, e.toString(), null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, String> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                deliver(callback, response.code(), response.message(), headers, response.body().bytes());
            }
        });
    }

    private static void deliver(final HttpCallback callback, final int status, final String message,
                                final Map<String, String> headers, final byte[] body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status >= 200 && status < 300) {
                callback.onSuccess(headers, body);
            } else {
                callback.onFailure(status, message, body == null ? null : new String(body, StandardCharsets.UTF_8));
            }
            callback.onFinish();
        });
    }
}
