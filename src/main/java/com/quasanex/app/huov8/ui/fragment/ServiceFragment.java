/*
 * Shows the customer service phone number, QQ number and service hours, and opens QQ or the dialer
 * when a row is tapped. onCreateViewLazy leads to getAboutUsInfo, which posts an empty request to
 * system/get_help_info. On success the callback passes the result to updateServiceInfoData, which
 * fills the three text views and stores tel and jump_qq for onClick. Until that response arrives,
 * both fields keep their empty defaults.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.L;
import com.liang530.system.BasePhone;

public class ServiceFragment extends AutoLazyFragment {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    private String qq = "";
    /**
     * Number handed to openQq on tap; while it is empty, tapping the QQ row does nothing.
     */
    private String jump_qq = "";
    private String qq_type = "2";
    private String tel = "";


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_service);

        setupUI();
    }



    private void setupUI(){
        getAboutUsInfo();
    }


    public void updateServiceInfoData(HelpInfoBean helpInfoBean) {
        if (helpInfoBean == null) {
            return;
        }

        tel = helpInfoBean.getTel();
        tvTel.setText("客服电话： " + helpInfoBean.getTel());
        // Only the first QQ number is used; a null or empty array leaves qq and jump_qq at their
        // previous values.
        if (helpInfoBean.getQq() != null && helpInfoBean.getQq().length > 0) {
            qq = helpInfoBean.getQq()[0];
            jump_qq = helpInfoBean.getQq()[0];
        }
        tvQq.setText("客服QQ： " + qq);
        // "| " is replaced before any remaining '|', so no space is left at line starts; for
        // example, "9:00-12:00| 14:00-18:00" becomes two lines without a leading space.
        tvTime.setText("客服时间："+helpInfoBean.getService_time().replace("| ","\n").replace('|','\n'));
    }
    /**
     * 获取关于我们信息
     */
    private void getAboutUsInfo() {
        // The request carries no fields of its own; the HttpParamsBuild provides both the posted
        // parameters and the auth key the callback needs for decoding.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HelpInfoBean> callback = new HttpCallbackDecode<HelpInfoBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HelpInfoBean data) {
                if (data != null) {
                    updateServiceInfoData(data);
                }
            }


            @Override
            public void onFailure(String errorNo, String strMsg) {
                // Failures are only logged; the views keep whatever they showed before.
                L.log(TAG, errorNo + " " + strMsg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/get_help_info"),
                httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({R.id.ll_qq, R.id.ll_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                // The QQ row is ignored until a number has loaded, while the phone row passes tel
                // even when it is still empty.
                if (!TextUtils.isEmpty(jump_qq))
                    ServiceQqAdapter.openQq(mContext, jump_qq);
                break;
            case R.id.ll_tel:
                BasePhone.callPhone(mContext, tel);
                break;
            default:
                break;
        }
    }
}
