// Stand-in for OkGo's Response (com.lzy.okgo.model): the body of a reply, null when none came.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
