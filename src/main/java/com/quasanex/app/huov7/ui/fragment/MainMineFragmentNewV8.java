/*
 * Backs the "mine" tab, which shows the user's name, mobile binding, coin balance (ptb), deposit
 * state and avatar, and sends taps to other screens. Each lazy resume posts a "user/detail"
 * request. A non-null result sets the loggedIn flag, fills the views, saves the user info and then
 * asks "deposit/get" for the deposit label. A session error or null result resets every view to
 * its logged-out text and clears the login state. An EventBus subscription, registered when the
 * view is created and unregistered when it is destroyed, lets a posted MessageEvent reset the same
 * views.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AboutActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivity;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MyWalletActivity;
import com.quasanex.app.huov8.ui.hongbao.MyDaiBiActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的模块
 */
public class MainMineFragmentNewV8 extends AutoLazyFragment {

    /**
     * Builds the fragment with an empty arguments Bundle, so arguments are never null.
     */
    public static MainMineFragmentNewV8 newInstance() {
        Bundle args = new Bundle();
        MainMineFragmentNewV8 fragment = new MainMineFragmentNewV8();
        fragment.setArguments(args);
        return fragment;
    }
    private int statusBarHeight;//状态栏高度
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.iv_bind_mobile)
    ImageView ivBindMobile;
    @BindView(R.id.ll_ptb)
    LinearLayout llPtb;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.yajin)
    TextView yajin;
    @BindView(R.id.yajin_img)
    ImageView yajin_img;

    /**
     * Drives actionClick: account, gift, wallet and header taps open their screens only when this
     * is true, or a login screen otherwise. It is changed only by the user/detail callbacks.
     */
    private boolean loggedIn = false;//是否已登录

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_mine_new_v8);
        // Registration here is paired with the isRegistered check and unregister in
        // onDestroyViewLazy, so the subscriber is not left registered after its views are gone.
        EventBus.getDefault().register(this);
        // The status bar height is read only on KitKat and newer; on older devices the field stays
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        findViewById(R.id.ll_my_db).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyDaiBiActivity.class));
            }
        });
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int msg = event.getSys_newmsg();
        if (msg == 102){
            yajin.setText("未缴纳押金");
            yajin_img.setImageResource(R.mipmap.close);
            tvName.setText("未登录");
            ivBindMobile.setImageResource(R.mipmap.close);
            tvBindMobile.setText("未绑定手机");
            tvPtb.setText("0.00");
            GlideDisplay.display(rivHead, "", R.mipmap.ic_launcher);
        }
    }


    @Override
    protected void onDestroyViewLazy() {
        // Unregister
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Refreshing on every resume means a login or logout done on another screen shows up when the
     * user returns to this tab.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        loadUserInfo();
    }
    private void loadDeposit() {
        HttpParams httpParams = AppApi.getCommonHttpParams("deposit/get");

        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("deposit/get"), new HttpJsonCallBackDialog() {
                    @Override
                    public void onDataSuccess(Object data) {
                        handleDeposit((String) data);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                    }

                    // Reads the deposit from rawJson itself instead of from onDataSuccess. With
                    // {"code":200,"data":{"deposit":0}} the label shows not paid, and with deposit
                    // 50 it shows paid. If data or deposit is missing, unboxing the null Integer
                    // throws inside the try, and the labels keep whatever they showed before.
                    @Override
                    public void onJsonSuccess(int code, String msg, String rawJson) {
                        int deposit = 0;
                        JSONObject jsonObject = JSON.parseObject(rawJson);
                        if(200 == jsonObject.getInteger("code")){
                            try {
                                deposit = jsonObject.getJSONObject("data").getInteger("deposit");
                                if (deposit==0){//押金为0 未缴纳  否则已缴纳
                                    yajin.setText("未缴纳押金");
                                    yajin_img.setImageResource(R.mipmap.close);
                                }else{
                                    yajin.setText("已缴纳押金");
                                    yajin_img.setImageResource(R.mipmap.mine_icon_sex_selected);
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                    public void handleDeposit(String json){

                    }
                });
    }
    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Sends an empty BaseRequestBean. HttpParamsBuild serialises it and supplies the authkey
        // that the decoding callback needs in order to read the response.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback =
                new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            // Sets loggedIn from whether a decoded bean arrived, before showUserInfo updates the
            // views, so a tap handled afterwards sees the new state.
            public void handleUserInfo(UserInfoResultBean data) {

                if (data != null) {
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }
                showUserInfo(data);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // Only CODE_SESSION_ERROR resets the page to logged out. Other failures, such as
                // network errors, leave the last shown data and loggedIn untouched.
                super.onFailure(errorNo, strMsg);

                if (CODE_SESSION_ERROR.equals(errorNo)) {
                    loggedIn = false;
                    showUserInfo(null);
                }
            }
        };
        // Toasts and the loading indicator are turned off, so the refresh on each resume runs
        // without interrupting the user.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 更新页面信息
     */
    private void showUserInfo(UserInfoResultBean userInfoResultBean) {
        // With null, every view returns to its logged-out text and the stored login state is
        // cleared. With a bean, the deposit request starts first, then the views are filled and
        // the user info is saved as JSON through LoginControl.
        if (userInfoResultBean == null) {
            //未登录
            tvName.setText("未登录");
            ivBindMobile.setImageResource(R.mipmap.close);
            tvBindMobile.setText("未绑定手机");
            tvPtb.setText("0.00");
            yajin.setText("未缴纳押金");
            yajin_img.setImageResource(R.mipmap.close);
            GlideDisplay.display(rivHead, "", R.mipmap.ic_launcher);
            AppLoginControl.clearLoginState();
        } else {
            loadDeposit();
            tvName.setText(userInfoResultBean.getNickname());
            // Appending "" turns the ptb count into text. Calling setText with a bare int would
            // treat it as a string resource id instead.
            tvPtb.setText(userInfoResultBean.getPtbcnt()+"");
            // TextUtils.isEmpty treats both a null and an empty mobile as unbound.
            if (TextUtils.isEmpty(userInfoResultBean.getMobile())) {
                ivBindMobile.setImageResource(R.mipmap.close);
                tvBindMobile.setText("未绑定手机");
            } else {
                ivBindMobile.setImageResource(R.mipmap.mine_icon_sex_selected);
                tvBindMobile.setText("已绑定手机");
            }
            GlideDisplay.display(rivHead, userInfoResultBean.getPortrait(), R.mipmap.ic_launcher);
            //保存个人信息
            LoginControl.saveUserInfo(GsonUtil.getGson().toJson(userInfoResultBean));
        }
    }


    /**
     * Service, download manager and about open without any login check. Account, gift and wallet
     * fall back to LoginActivity when logged out, while the header and login row fall back to
     * LoginActivityV1.
     */
    @OnClick({R.id.ll_service, R.id.ll_my_account, R.id.ll_my_gift, R.id.ll_my_wallet, R.id.riv_head, R.id.ll_down_manager, R.id.ll_about, R.id.ll_login})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                ServiceActivity.start(mContext);
                break;
            case R.id.ll_my_account:
                if (loggedIn) {
                    AccountManageActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_gift:
                if (loggedIn) {
                    MineGiftCouponListActivity.start(mContext, 0);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.ll_my_wallet:
                if (loggedIn) {
                    MyWalletActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            // The avatar and the login row share one branch, so tapping either one does the same
            // thing.
            case R.id.riv_head:
            case R.id.ll_login:
                if (loggedIn) {
                    AccountManageActivity.start(mContext);
                } else {
                    LoginActivityV1.start(mContext);
                }
                break;
            case R.id.ll_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.ll_about:
                AboutActivity.start(mContext);
                break;
            default:
                break;
        }
    }


}
