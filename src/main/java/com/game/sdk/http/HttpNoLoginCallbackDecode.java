/*
 * Delivers typed data from replies whose data field is encrypted and signed. A code of 400 or
 * above fails with the server's msg. An empty or "null" data field hands null to both
 * onDataSuccess overloads. Any other data is decoded with AuthCodeUtil and authkey, its
 * responcedata is checked against sign with SdkConstant.RSA_PUBLIC_KEY, and only after a passing
 * check is it parsed by Gson into the type that getTClass resolves. The abstract onDataSuccess is
 * always called before the optional three-argument one, and the loading and toast flags behave as
 * their setters describe.
 */
package com.game.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: HttpNoLoginCallbackDecode
 * @Description: 一般用于没有登陆的情况
 */
@NotProguard
public abstract class HttpNoLoginCallbackDecode<E> extends HttpCallback {
    private static final String TAG = HttpNoLoginCallbackDecode.class.getSimpleName();

    public static final String CODE_RSA_KEY_ERROR = "1001";
    public static final String CODE_SESSION_ERROR = "1002";
    private Context context;
    /**
     * False by default, so no wait dialog is shown unless setShowLoading(true) is called before
     * onPreStart.
     */
    private boolean showLoading = false;
    private String loadMsg;
    private boolean loadingCancel = true;
    /**
     * Non-null only after onPreStart ran with showLoading true, and read back by onFinish to
     * dismiss the dialog.
     */
    private LoadWaitDialogUtil loadingDialogView;
    private boolean showTs = false;
    /**
     * Key passed to AuthCodeUtil.authcodeDecode to recover the signed payload from the data field.
     */
    private String authkey;


    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        this.context = context;
        this.authkey = authkey;
    }

    /**
     * 这个方法会在success中被调用
     */
    @NotProguard
    public abstract void onDataSuccess(E entity);

    /**
     * 这个方法会在success中被调用
     */
    public void onDataSuccess(E entity, String code, String msg) {

    }

    @Override
    public final void onSuccess(String t) {
        L.info(TAG, "http_result=" + t);
        try {
            JSONObject jsonObject = new JSONObject(t);
            String data = jsonObject.optString("data");
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            // The threshold decides between failure and further processing. For example, code 401
            // calls onFailure("401", msg) and stops, while 0 or 200 go on to decode data.
            if (code >= 400) {
                // 统一的提示内容
                onFailure(code + "", msg);
                return;
            }
            // optString returns "" when data is missing and "null" when it is JSON null, so both
            // cases deliver a null entity instead of attempting decryption.
            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                onDataSuccess(null);
                onDataSuccess(null, code + "", msg);
                return;
            }
            //1.获取authcode加密密钥
            //2.用密钥对加密后的数据authcodeDecode
            //3.用rsa公钥验证数据
            //4.组成data再返回给客户端

            String authDataStr = AuthCodeUtil.authcodeDecode(data, authkey);
            L.debug(TAG, "http_result_authd=" + authDataStr);

            // The decoded text must itself be a JSON object. Otherwise the constructor throws and
            // the catch below reports failure.
            JSONObject object = new JSONObject(authDataStr);
            String sign = object.optString("sign");
            String responcedata = object.optString("responcedata");
            L.info(TAG, "http_result_rsaKey=" + SdkConstant.RSA_PUBLIC_KEY);
            // Verification runs over the bytes of responcedata in the platform default charset. A
            // missing sign or responcedata becomes "" through optString and goes through the same
            // check.
            if (RSAUtils.verify(responcedata.getBytes(), SdkConstant.RSA_PUBLIC_KEY, sign)) {//验证成功
                // The entity is only built after verification, so unsigned or altered payloads
                // never reach onDataSuccess.
                E entity = new Gson().fromJson(responcedata, getTClass());
                onDataSuccess(entity);
                onDataSuccess(entity, code + "", msg);
                L.info(TAG, "签名验证通过");
            } else {
                // Uses code "-1" with a non-empty message, so the toast appears when showTs is on.
                onFailure("-1", "数据认证失败，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The empty message makes onFailure(String, String) skip the toast. This path also
            // catches exceptions thrown by the subclass's onDataSuccess callbacks.
            onFailure("-1", "");
        }
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        super.onSuccess(headers, t);
    }

    @Override
    public final void onFailure(int errorNo, String strMsg, String headers) {
        L.info(TAG, "onFailure=" + headers);
        // Network errors reuse the two-argument failure path with the number as text, for example
        // 500 becomes "500", and a fixed retry message.
        onFailure(errorNo + "", "连接失败，请稍后重试！");
    }

    /**
     * @Title: onFailure
     * @Description: 失败回调，可由子类重写
     */
    public void onFailure(String code, String msg) {
        // An empty message suppresses the toast, and a null message is replaced by the default
        // text before showing.
        if (showTs && !"".equals(msg)) {
            if (msg == null) {
                msg = "连接失败";
            }
            T.show(context, msg);
        }
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        if (showLoading) {
            // The dialog takes loadingCancel and loadMsg as set at this moment.
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel, loadMsg);
            loadingDialogView.showDialog(context);
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialogView != null) {
            try {
                // Dismissal exceptions are printed and swallowed so onFinish returns normally.
                loadingDialogView.dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads E from the subclass's direct generic superclass. A concrete argument such as UserBean
     * is returned directly. A parameterized one such as List<UserBean> goes through the reflective
     * rawTypeName lookup, with Collection.class as the fallback. A subclass whose direct
     * superclass is not parameterized makes the cast throw, and onSuccess then reports "-1".
     */
    @SuppressWarnings("unchecked")
    protected Class<E> getTClass() {
        // 返回表示此 Class 所表示的实体（类、接口、基本类型或 void）的直接超类的 Type。
        Type type = getClass().getGenericSuperclass();
        // 返回表示此类型实际类型参数的 Type 对象的数组。
        Type trueType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // 将当前的trueType取出，并转化成Class
        if (trueType instanceof Class) {
            // There is a defined type as 1st parameter
            return (Class<E>) trueType;
        } else {
            try {
                Field f = trueType.getClass().getDeclaredField("rawTypeName");
                f.setAccessible(true);
                return (Class<E>) Class.forName((String) f.get(trueType));
            } catch (Exception e) {
                return (Class<E>) Collection.class;
            }
        }
    }

    public String getLoadMsg() {
        return loadMsg;
    }

    /**
     * @param @param loadMsg 设定参数
     * @return void 返回类型
     * @Description 如果能展示dialog这里可以设置等待的文字信息
     */
    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    /**
     * @param @param loadingCancel 设定参数
     * @return void 返回类型
     * @Description 设定diaolog后面触摸取消的效果, true时后面可以退出
     */
    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * @param @param showLoading 设定参数
     * @return void 返回类型
     * @Description 设定是否展示dialog
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowTs() {
        return showTs;
    }

    /**
     * @param @param showTs 设定参数
     * @return void 返回类型
     * @Description 设定失败时是否弹出提示
     */
    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }
}
