/*
 * Shows the accounts a user holds in one game so that one can be picked for sale. start packs the
 * game id, icon and name into the Intent. setupUI reads them back and wires a MultiTypeAdapter
 * over saleAccounts. Every onResume calls getData, which posts the game id to
 * deal/account/get_accounts and replaces the contents of saleAccounts with the reply. The back
 * arrow and tv_re_choice both close the screen.
 */
package com.quasanex.app.huov8.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.model.MyAccountListRequstBean;
import com.quasanex.app.huov8.provider.SaleAccountViewProvider;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 选择出售的小号
 */
public class SaleAccountActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_re_choice)
    TextView tvReChoice;
    @BindView(R.id.rv_sale_account)
    RecyclerView rvSaleAccount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Set from the "gameid" extra in setupUI. It must be read before the view provider is built
     * and before getData sends it.
     */
    private String gameid;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list of the adapter. getData clears and refills it in place, so the adapter keeps
     * the same list object.
     */
    List<MyAccountBean.DataBean.ListBean> saleAccounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account);
        ButterKnife.bind(this);
        setupUI();
    }
    @SuppressLint("StringFormatInvalid")
    private void setupUI(){
        gameid = getIntent().getStringExtra("gameid");
        tvTitleName.setText("选择要卖出的小号");
        // Fills the app name into the format placeholder of the sale tip text.
        tvDesc.setText(String.format(getString(R.string.sale_account_tips), getString(R.string.app_name)));
        rvSaleAccount.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter(saleAccounts);
        multiTypeAdapter.register(MyAccountBean.DataBean.ListBean.class, new SaleAccountViewProvider(gameid));
        rvSaleAccount.setAdapter(multiTypeAdapter);
        tvGameName.setText(getIntent().getStringExtra("game_name"));
        GlideDisplay.display(ivIcon, getIntent().getStringExtra("icon") , R.mipmap.icon_load);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the accounts each time the screen returns
        // to the foreground.
        getData();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_re_choice})
    void actionClick(View view){
        // Both bound views end up here, so choosing another game means leaving this screen.
        finish();
    }

    public static void start(Context context, int gameid, String icon, String gameName){
        Intent intent = new Intent(context,SaleAccountActivity.class);
        // The int id is stored as a String, so 42 becomes "42". setupUI reads it with
        // getStringExtra, which returns null for an int extra.
        intent.putExtra("gameid", gameid+"");
        intent.putExtra("icon", icon);
        intent.putExtra("game_name", gameName);
        context.startActivity(intent);
    }

    /**
     * 设置请求数据并发送请求
     *
     */
    public void getData() {
        MyAccountListRequstBean myRequestBean = new MyAccountListRequstBean();
        myRequestBean.setGameid(gameid);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(myRequestBean));
        HttpCallbackDecode<MyAccountBean.DataBean> httpCallback = new HttpCallbackDecode<MyAccountBean
                .DataBean>(mContext,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyAccountBean.DataBean data, String spage, String spagesize) {
                super.onDataSuccess(data, spage, spagesize);
                // Clearing first keeps repeated onResume loads from stacking duplicate rows. A
                // null or empty reply leaves the list empty.
                saleAccounts.clear();
                if (data != null && data.getList().size() > 0) {
                    saleAccounts.addAll(data.getList());
                }
                multiTypeAdapter.notifyDataSetChanged();
            }

            // Left empty; the list is only changed by the three-argument overload and by
            // onFailure.
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {

            }

            @Override
            public void onFailure(String errCode, String msg) {
                L.log(TAG, errCode + " " + msg);

                // A failed load also empties the list, so rows from an earlier load are not left
                // on screen.
                saleAccounts.clear();
                multiTypeAdapter.notifyDataSetChanged();
            }
        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);

        // The callback takes its auth key from the same HttpParamsBuild whose params are posted
        // here.
        RxVolley.post(AppApi.getUrl("deal/account/get_accounts"),
                httpParamsBuild.getHttpParams(), httpCallback);
    }
}
