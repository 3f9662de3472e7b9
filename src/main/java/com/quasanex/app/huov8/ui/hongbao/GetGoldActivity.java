/*
 * Lets the user withdraw gold. onCreate sets the titles and calls getmoney, which loads the
 * balance into gold and the money view. btn_bind opens GetGoldDialog with that balance; the
 * dialog's success callback posts gold/apply and, on code 200, calls getmoney again to refresh the
 * balance. The title-right text opens TiXianJiLuActivity, and the left icon closes the screen.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

public class GetGoldActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.money)
    TextView money;
    /**
     * Balance from the last successful gold/remain response; it stays 0 until that arrives, so an
     * early tap on btn_bind only shows the no-gold toast.
     */
    double gold = 0.00;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_gold);
        ButterKnife.bind(this);
        tvTitleName.setText("金币提现");
        tvTitleRight.setText("提现记录");
        tvTitleRight.setVisibility(View.VISIBLE);
        getmoney();
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_bind,R.id.tv_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_bind:
                // An exact zero, including a balance that has not loaded yet, stops before any
                // dialog opens.
                if(gold==0){
                    T.show(this,"没有可提现金币");
                    return;
                }
                // The balance is passed as text from double concatenation; for example, 10.0
                // becomes "10.0".
                GetGoldDialog dialog = new GetGoldDialog(this,gold+"");
                dialog.setListener(new GetGoldDialog.IListener() {
                    @Override
                    public void success(String account,String money,String type) {
                        HttpParams params = AppApi.getCommonHttpParams("gold/apply");
                        params.put("money",money);
                        // Only the exact type "到账支付宝" sends the account as alipay; any other type
                        // sends it as bankno.
                        if(type.equals("到账支付宝")){
                            params.put("alipay",account);
                        }else{
                            params.put("bankno",account);
                        }
                        NetRequest.request(GetGoldActivity.this)
                                .setParams(params)
                                .showDialog(true)
                                .post(AppApi.getUrl("gold/apply"), new HttpJsonCallBackDialog<JSONObject>() {
                                    @Override
                                    public void onDataSuccess(JSONObject jsonObject) {
                                        // Success is judged by a code of 200 in the response body;
                                        // otherwise the server's msg is shown as a toast.
                                        if(jsonObject.getInteger("code")==200){
                                            T.show(GetGoldActivity.this,"申请提现成功");
                                            // Reloads the balance, so gold and the money view
                                            // reflect the withdrawal.
                                            getmoney();
                                        }else {
                                            T.show(GetGoldActivity.this,jsonObject.getString("msg"));
                                        }
                                    }
                                });
                    }
                });
                dialog.show();
                break;
            case R.id.tv_titleRight:
                startActivity(new Intent(this,TiXianJiLuActivity.class));
                break;
        }
    }

    /**
     * Unlike the apply request, this one does not call showDialog.
     */
    private void getmoney(){
        HttpParams params = AppApi.getCommonHttpParams("gold/remain");
        NetRequest.request(this)
                .setParams(params)
                .post(AppApi.getUrl("gold/remain"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject jsonObject) {
                        if(jsonObject.getInteger("code")==200){
                            // gold is parsed as a double for the zero check, while the view shows
                            // the raw string, so the display keeps the server's formatting. A
                            // response without code 200 leaves both unchanged.
                            gold=jsonObject.getJSONObject("data").getDouble("remain");
                            money.setText(""+jsonObject.getJSONObject("data").getString("remain"));
                        }
                    }
                });
    }
}
