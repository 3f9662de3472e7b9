/*
 * Shows the message hub with two red dots, one for system messages and one for activity messages,
 * and opens the matching message list. Only MessageEvent drives the dots: onCreate paints them
 * from the last sticky event. Each onResume asks user/detail for fresh flags and posts a new
 * sticky event, which reaches onMessageEvent because the activity registered in onCreate. Opening
 * either list requires login; otherwise the login screen opens.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.iv_redPoint_act)
    RoundedImageView ivRedPointAct;
    @BindView(R.id.iv_redPoint_sys)
    RoundedImageView ivRedPointSys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        // Registered until onDestroy, so the sticky event posted from onResume comes back to
        // onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
        // getStickyEvent returns null when nothing has been posted yet; onMessageEvent ignores
        // null, so the dots stay as the layout sets them.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        tvTitleName.setText("消息");


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        if (messageEvent != null) {
            // 2 marks new messages; any other value hides the dot, and INVISIBLE keeps its space
            // in the layout.
            if (messageEvent.getSys_newmsg() == 2) {
                ivRedPointSys.setVisibility(View.VISIBLE);
            } else {
                ivRedPointSys.setVisibility(View.INVISIBLE);
            }
            if (messageEvent.getAct_newmsg() == 2) {
                ivRedPointAct.setVisibility(View.VISIBLE);
            } else {
                ivRedPointAct.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*账号信息*/
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // No fields are set on the request bean; HttpParamsBuild derives the parameters and the
        // auth key that the callback uses to decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // Posted as sticky so every MessageEvent subscriber gets the flags now, and a
                // later onCreate here can read them back.
                EventBus.getDefault().postSticky(new MessageEvent(data.getSys_newmsg(), data.getAct_newmsg()));
            }
        };
        // With all three display flags off, the refresh runs in the background each time the
        // screen returns.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @OnClick({R.id.iv_titleLeft, R.id.ll_system_msg, R.id.ll_active_msg})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_system_msg:
                if (AppLoginControl.isLoggedIn()) {
                    // System messages open with 2 and activity messages with 1, matching the two
                    // red-dot flags.
                    MessageActivity.start(mContext, 2);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.ll_active_msg:
                if (AppLoginControl.isLoggedIn()) {
                    MessageActivity.start(mContext, 1);
                } else {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }
}
