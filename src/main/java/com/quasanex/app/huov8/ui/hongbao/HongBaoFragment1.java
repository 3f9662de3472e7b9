/*
 * Shows how many red packets the user can open and their total, and opens one on request. openInfo
 * fetches redpack/info when the view is built and stores the count. Taps on open or aging are
 * refused while that count is 0. Otherwise open posts to redpack/open, and on code 200 swaps the
 * top panel for the result panel, shows the amount won and fetches the info again. The gz tap
 * opens WelfareActivity on the rules page.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.WelfareActivity;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

/*我的红包*/

public class HongBaoFragment1 extends AutoLazyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.topView2)
    LinearLayout topView2;
    @BindView(R.id.open)
    ImageView open;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.totlemoney)
    TextView totlemoney;
    @BindView(R.id.getmoney)
    TextView getmoney;
    @BindView(R.id.aging)
    TextView aging;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hongbao1);
        setupUI();
    }
    /**
     * Openable packet count from the last info response. It stays 0 until the first successful
     * fetch, so taps made before then are refused.
     */
    int count = 0;
    private void setupUI() {
        openInfo();
    }
    /**
     * 打开红包
     */
    private void open() {

        // The same path names both the common params and the URL.
        HttpParams params = AppApi.getCommonHttpParams("redpack/open");
        NetRequest.request(this)
                .setParams(params)
                .showDialog(true)
                .send(AppApi.getUrl("redpack/open"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject data) {
                        // Only code 200 changes the UI, and any other code shows the server's msg.
                        // The amount comes from data.money and is followed by the yuan sign.
                        if (data.getInteger("code") == 200){
                            // Fetches the info again so that count and total match the server
                            // after the open.
                            openInfo();
                            // After an open, the large open image is hidden and the aging view
                            // becomes the way to open the next packet.
                            open.setVisibility(View.GONE);
                            topView.setVisibility(View.GONE);
                            topView2.setVisibility(View.VISIBLE);
                            aging.setVisibility(View.VISIBLE);
                            getmoney.setText(data.getJSONObject("data").getString("money")+"元");
                        }else {
                            T.show(getActivity(), data.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {
                        T.show(getActivity(), strMsg);
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String data) {
                        T.show(getActivity(), strMsg);
                    }
                });
    }

    /*
    * 获取红包信息
    * */
    private void openInfo() {

        HttpParams params = AppApi.getCommonHttpParams("redpack/info");
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("redpack/info"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject data) {
                        // A null body is ignored, and so are failures and other codes, which leave
                        // the previous count and texts in place.
                        if (data == null){
                            return;
                        }
                        if (data.getInteger("code") == 200){
                            count = data.getJSONObject("data").getInteger("count");
                            num.setText(count + "个");
                            totlemoney.setText(data.getJSONObject("data").getString("total")+"元");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {

                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String data) {

                    }
                });
    }

    /**
     * The binding calls this first on an open tap, before the View overload. It does nothing, so
     * all the work happens in the switch.
     */
    @OnClick(R.id.open)
    public void onViewClicked() {
    }

    @OnClick({R.id.open, R.id.aging,R.id.gz})
    public void onViewClicked(View view) {



        // open and aging share the same guard and request. For example, when the last info gave
        // count 0, either tap only shows a toast.
        switch (view.getId()) {
            case R.id.open:
                if (count ==0){
                    T.show(getActivity(), "当前可开启红包数量为0");
                    return;
                }
                open();
                break;
            case R.id.aging:

                if (count ==0){
                    T.show(getActivity(), "当前可开启红包数量为0");
                    return;
                }

                open();


                break;
            case R.id.gz:
                // Passes the rules page title and the rule URL as the titleName and apiName
                // extras.
                Intent intent = new Intent(mContext, WelfareActivity.class);
                intent.putExtra("titleName", "红包开启规则");
                intent.putExtra("apiName", AppApi.getUrl("ruledisplay/redpack"));
                startActivity(intent);
                break;
        }
    }
}
