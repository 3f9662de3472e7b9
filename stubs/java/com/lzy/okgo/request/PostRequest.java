// Stand-in for OkGo's PostRequest (com.lzy.okgo.request): sends the params form-encoded with OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PostRequest {
    /**
     * A bare OkHttpClient: unlike OkGo, no common headers or params from OkGo's global instance
     * are added.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private HttpParams params = new HttpParams();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(HttpParams params) {
        // Replaces the params held so far; OkGo merges the given ones into them.
        this.params = params;
        return this;
    }

    public void execute(final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : params.urlParamsMap.entrySet()) {
            form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                deliver(callback, response.isSuccessful(), response.body().string());
            }
        });
    }

    private static void deliver(final StringCallback callback, final boolean success, final String body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.onSuccess(new Response<>(body));
            } else {
                callback.onError(new Response<>(body));
            }
            callback.onFinish();
        });
    }
}
