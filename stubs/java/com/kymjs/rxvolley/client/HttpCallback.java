// Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley): the callbacks of one request, run on
// the main thread: onPreStart, then onSuccess (2xx reply) or onFailure, then onFinish.
package com.kymjs.rxvolley.client;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpCallback {
    public void onPreStart() {
    }

    /** The raw reply; hands the body on to onSuccess(String). */
    public void onSuccess(Map<String, String> headers, byte[] t) {
        onSuccess(new String(t, StandardCharsets.UTF_8));
    }

    public void onSuccess(String t) {
    }

    /** errorNo is the HTTP status, or -1 when no reply came; body is the reply's body, if any. */
    public void onFailure(int errorNo, String strMsg, String body) {
    }

    public void onFinish() {
    }
}
