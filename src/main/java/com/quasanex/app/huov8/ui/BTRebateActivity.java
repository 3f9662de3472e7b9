/*
 * Collects five text inputs for a rebate application and posts them to the "rebate/apply"
 * endpoint. onCreate binds the views and fills the title bar, then onViewClicked routes three
 * taps: the back icon, the title-right text, which opens BTRebateDetailActivity, and the submit
 * button. Submit checks the fields in order and stops at the first empty one, so apply runs only
 * once all five have text. apply reads the same fields again to build the request and closes the
 * screen when the reply carries code 200.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class BTRebateActivity extends ImmerseActivity {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * Role-ID input; its text is sent as "mg_mem_id".
     */
    @BindView(R.id.ids)
    EditText ids;
    /**
     * Bound to the view with id username, but its text is sent as "game_name".
     */
    @BindView(R.id.username)
    EditText game_name;
    @BindView(R.id.serverName)
    EditText serverName;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.money)
    EditText money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btrebate);
        // Binding has to follow setContentView, because the views are looked up in that layout;
        // the title lines below would otherwise hit null fields.
        ButterKnife.bind(this);
        tvTitleName.setText("BT返利申请");
        tvTitleRight.setText("申请记录");
        // Shows the right-hand title text so it can be tapped to open the record list.
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_bind, R.id.tv_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                startActivity(new Intent(this, BTRebateDetailActivity.class));
                break;
            case R.id.btn_bind:
                // Only a length of zero is rejected, so a field holding just spaces passes and is
                // sent as it is.
                if (ids.getText().toString().length() == 0) {
                    T.show(this, "请输入角色ID");
                    return;
                }
                if (game_name.getText().toString().length() == 0) {
                    T.show(this, "请输入游戏名称");
                    return;
                }
                if (serverName.getText().toString().length() == 0) {
                    T.show(this, "请输入所在区服");
                    return;
                }
                if (nickName.getText().toString().length() == 0) {
                    T.show(this, "请输入角色昵称");
                    return;
                }
                if (money.getText().toString().length() == 0) {
                    T.show(this, "请输入充值金额");
                    return;
                }
                apply();
                break;
        }
    }


    private void apply() {
        // The same "rebate/apply" path feeds both the common parameters and the URL below.
        HttpParams params = AppApi.getCommonHttpParams("rebate/apply");
        params.put("mg_mem_id", ids.getText().toString());
        params.put("game_name", game_name.getText().toString());
        params.put("server", serverName.getText().toString());
        params.put("nick_name", nickName.getText().toString());
        params.put("money", money.getText().toString());

        // setShowDialog(true) asks the request helper to show a dialog while the call runs.
        NetRequest.request(this).setParams(params).setShowDialog(true).execute(AppApi.getUrl("rebate/apply"), new HttpJsonCallBackDialog<JSONObject>() {

            @Override
            public void onDataSuccess(JSONObject data) {
                // Success is judged only by a code of 200 in the JSON body; any other code keeps
                // the screen open with the inputs intact for another try.
                if (data.getInteger("code") == 200) {
                    T.show(BTRebateActivity.this, "申请成功");
                    BTRebateActivity.this.finish();
                } else {
                    T.show(BTRebateActivity.this, "申请失败");
                }
            }
        });
    }
}
