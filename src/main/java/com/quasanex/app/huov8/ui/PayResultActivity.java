/*
 * Lets the user confirm whether a payment went through. The done button calls queryOrder, which
 * posts the order id from the "orderId" extra to gamemoney/queryorder with a loading message,
 * toasts the outcome and closes the screen. The fail and back buttons just close it.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.QueryOrderRequestBean;
import com.quasanex.app.huov7.model.QueryOrderResultBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

public class PayResultActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        tvTitleName.setText("支付结果");
    }

    /**
     * This no-argument overload serves the back arrow; the View overload below serves the done and
     * fail buttons.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        this.finish();
    }

    private void queryOrder() {
        // A missing extra leaves orderId null, and it is still sent in the request.
        String orderId = getIntent().getStringExtra("orderId");
        QueryOrderRequestBean bean = new QueryOrderRequestBean();
        bean.setOrder_id(orderId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<QueryOrderResultBean> httpCallbackDecode = new HttpCallbackDecode<QueryOrderResultBean>(this, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(QueryOrderResultBean data) {
                // Status "2" with cpstatus "2" toasts full success. Status "2" with any other
                // cpstatus toasts success awaiting processing. Any other status, or a null body,
                // toasts failure.
                if (data != null) {
                    if ("2".equals(data.getStatus())) {
                        //那两个参数均按照2：成功，其它：失败进行分发和展示
                        if ("2".equals(data.getCpstatus())) {//CP发货成功
                            T.show(PayResultActivity.this.mContext, "支付成功");
                        } else {
                            T.show(PayResultActivity.this.mContext, "支付成功，等待处理");
                        }
                    } else {
                        T.show(PayResultActivity.this.mContext, "支付失败 ");
                    }
                } else {
                    T.show(PayResultActivity.this.mContext, "支付失败 ");
                }
                // Runs after every branch of onDataSuccess, so the screen closes whatever the
                // result.
                finish();

            }

            @Override
            public void onFailure(String code, String msg) {
                // The base callback's failure handling runs first; this override then adds a toast
                // carrying the server message and closes the screen.
                super.onFailure(code, msg);
                T.show(PayResultActivity.this.mContext, "支付失败 " + msg);
                //失败也关
                finish();
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        httpCallbackDecode.setLoadMsg("查询支付结果中……");
        AppApi.getUrl("gamemoney/queryorder");
        RxVolley.post(AppApi.getUrl("gamemoney/queryorder"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @OnClick({R.id.done, R.id.fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done:
                queryOrder();
                break;
            case R.id.fail:
                finish();
                break;
        }
    }
}
