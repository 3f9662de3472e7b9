// Stand-in for OkGo (com.lzy.okgo): OkGo.post(url) starts a form POST.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
