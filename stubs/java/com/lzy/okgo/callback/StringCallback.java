// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback): the reply as text, on the main
// thread: onSuccess (2xx) or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
