// Stand-in for the com.liang530 library's NetRequest: a plain-JSON request POSTed through RxVolley
// and reported to an HttpJsonCallBackDialog. The host (activity, fragment or dialog) gives the
// context of the loading dialog and of error toasts.
package com.liang530.rxvolley;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

public class NetRequest {
    private final Context context;
    private HttpParams params = new HttpParams();
    private boolean showDialog;
    private boolean showErrorToast;

    private NetRequest(Object host) {
        context = host instanceof Context ? (Context) host
                : host instanceof Fragment ? ((Fragment) host).getActivity()
                : host instanceof Dialog ? ((Dialog) host).getContext() : null;
    }

    public static NetRequest request(Object host) {
        return new NetRequest(host);
    }

    public static NetRequest with(Object host) {
        return request(host);
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public NetRequest params(HttpParams params) {
        return setParams(params);
    }

    public NetRequest showDialog(boolean show) {
        showDialog = show;
        return this;
    }

    public NetRequest setShowDialog(boolean show) {
        return showDialog(show);
    }

    public NetRequest setShowLoading(boolean show) {
        return showDialog(show);
    }

    public NetRequest setShowErrorToast(boolean show) {
        showErrorToast = show;
        return this;
    }

    public <T> void send(String url, HttpJsonCallBackDialog<T> callback) {
        callback.setUp(context, showDialog, showErrorToast);
        RxVolley.post(url, params, callback);
    }

    public <T> void execute(String url, HttpJsonCallBackDialog<T> callback) {
        send(url, callback);
    }

    public <T> void post(String url, HttpJsonCallBackDialog<T> callback) {
        send(url, callback);
    }
}
