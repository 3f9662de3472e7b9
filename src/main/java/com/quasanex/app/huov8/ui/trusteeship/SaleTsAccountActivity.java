/*
 * Lists the sub-accounts the server returns for one game so that one can be picked for
 * trusteeship. The launching intent carries the game id, icon and name. setupUI reads them, fills
 * the header and wires an adapter backed by saleAccounts, with each row drawn by a
 * SaleTsAccountViewProvider that gets the same game id. Every onResume calls getData, which posts
 * the game id and replaces the contents of saleAccounts with the reply, so the list reloads
 * whenever the screen comes back to the front. Tapping a row opens ChoiceSaleTsAccountActivity,
 * and both the back icon and the re-choose text close the screen.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SaleTsAccountActivity extends ImmerseActivity {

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
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Shared by the adapter and the request callback. It is cleared and refilled in place rather
     * than replaced, because the adapter keeps this same list reference from setupUI.
     */
    List<MyAccountBean.DataBean.ListBean> saleAccounts = new ArrayList<>();
    /**
     * Read from the "gameid" extra in setupUI. start always stores it as a string, so
     * getStringExtra finds it; it is null if the activity is launched without that extra.
     */
    private String gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account);
        ButterKnife.bind(this);
        setupUI();
    }

    @SuppressLint("StringFormatInvalid")
    private void setupUI() {
        // Must be read before the view provider is built below, because the provider keeps its own
        // copy of the id from its constructor.
        gameid = getIntent().getStringExtra("gameid");
        tvTitleName.setText("选择要托管的小号");
        tvDesc.setText(String.format(getString(R.string.sale_account_tips1),getString(R.string.app_name)));
        rvSaleAccount.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given saleAccounts itself, so later changes to that list only appear
        // after notifyDataSetChanged.
        multiTypeAdapter = new MultiTypeAdapter(saleAccounts);
        multiTypeAdapter.register(MyAccountBean.DataBean.ListBean.class,new SaleTsAccountViewProvider(gameid));
        rvSaleAccount.setAdapter(multiTypeAdapter);

        tvGameName.setText(getIntent().getStringExtra("game_name"));
        GlideDisplay.display(ivIcon,getIntent().getStringExtra("icon"), R.mipmap.icon_load);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate fetches the list on first display and again each
        // time the user returns, for example after ChoiceSaleTsAccountActivity closes.
        getData();
    }

    /**
     * Both views lead to finish(), returning to whatever screen started this one.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_re_choice})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_re_choice:
                finish();
                break;
        }
    }

    /**
     * The int id is turned into a string by concatenation, so 42 is stored as "42"; setupUI reads
     * it back as a string.
     */
    public static void start(Context context, int gameId, String gameIcon,String game_name) {
        Intent intent = new Intent(context, SaleTsAccountActivity.class);
        intent.putExtra("gameid",gameId+"");
        intent.putExtra("icon",gameIcon);
        intent.putExtra("game_name",game_name);
        context.startActivity(intent);
    }

    /**
     * Builds a request bean holding the game id, serializes it to JSON for HttpParamsBuild and
     * posts it to deal/account/get_accounts; the callback then refreshes saleAccounts.
     */
    public void getData(){
        MyAccountListRequstBean myAccountListRequstBean = new MyAccountListRequstBean();
        myAccountListRequstBean.setGameid(gameid);

        // The callback takes the auth key from this same HttpParamsBuild instance, so the posted
        // parameters and the callback must come from one build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(myAccountListRequstBean));
        HttpCallbackDecode<MyAccountBean.DataBean> httpCallback =
                new HttpCallbackDecode<MyAccountBean.DataBean>(mContext,httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(MyAccountBean.DataBean data, String encryData, String msg) {
                        super.onDataSuccess(data,encryData,msg);
                        // Clearing first means an empty or null reply leaves an empty list rather
                        // than the rows from an earlier load.
                        saleAccounts.clear();
                        if(data!=null && data.getList().size()>0){
                            saleAccounts.addAll(data.getList());
                        }
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                    // On failure the error number and message are logged and the list is emptied,
                    // so stale accounts are not left on screen.
                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        L.log( TAG,errorNo+" "+strMsg);
                        saleAccounts.clear();
                        multiTypeAdapter.notifyDataSetChanged();
                    }

                    // This one-argument overload is left empty; results are handled in the
                    // three-argument variant above.
                    @Override
                    public void onDataSuccess(MyAccountBean.DataBean data) {

                    }
                };
        // setShowTs is turned on, while the loading indicator is turned off, so the reload in
        // every onResume shows no loading view.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_accounts"),
                httpParamsBuild.getHttpParams(),httpCallback);
    }
}
