// Stand-in for the com.liang530 library's HttpJsonCallBackDialog: decodes a plain {code, msg, data}
// reply. A 2xx code whose WHOLE body parses as T (with Gson; fastjson and org.json objects as
// themselves) goes to onDataSuccess; any other reply to onJsonSuccess; a network or HTTP error to
// onFailure. A loading dialog shows while the request runs when NetRequest asks for one.
package com.liang530.rxvolley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {
    private Context context;
    private boolean showDialog;
    private boolean showErrorToast;
    private ProgressDialog dialog;

    void setUp(Context context, boolean showDialog, boolean showErrorToast) {
        this.context = context;
        this.showDialog = showDialog;
        this.showErrorToast = showErrorToast;
    }

    public void onDataSuccess(T data) {
    }

    public void onJsonSuccess(int code, String msg, String body) {
        toast(msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String body) {
        toast("网络连接失败，请稍后重试");
    }

    @Override
    public void onPreStart() {
        if (showDialog && context instanceof Activity) {
            dialog = ProgressDialog.show(context, null, "加载中...");
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String body) {
        int code = -1;
        String msg = null;
        T data = null;
        try {
            JSONObject json = new JSONObject(body);
            code = json.optInt("code");
            msg = json.optString("msg");
            if (code >= 200 && code < 300) {
                data = parse(body);
            }
        } catch (Exception e) {
            // not JSON, or not a T: handed on as it is
        }
        if (data != null) {
            onDataSuccess(data);
        } else {
            onJsonSuccess(code, msg, body);
        }
    }

    @SuppressWarnings("unchecked")
    private T parse(String body) throws Exception {
        Type type = getClass().getGenericSuperclass();
        type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
        if (type == com.alibaba.fastjson.JSONObject.class) {
            return (T) JSON.parseObject(body);
        }
        if (type == JSONObject.class) {
            return (T) new JSONObject(body);
        }
        return new Gson().fromJson(body, type);
    }

    private void toast(String msg) {
        if (showErrorToast && context != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
