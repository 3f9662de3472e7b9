package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNewV8;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.widget.AileTabView;
import com.quasanex.app.huov8.ui.BTRebateActivity;
import com.quasanex.app.huov8.ui.btgame.BTGameFragment;
import com.quasanex.app.huov8.ui.hongbao.RedEnvelopesActivity;
import com.quasanex.app.huov8.ui.DealActivity;
import com.quasanex.app.huov8.ui.jifen.IntegralActivity;
import com.quasanex.app.huov8.ui.fragment.MainHotListFragment;
import com.quasanex.app.huov8.ui.fragment.MainTjFragmentV8;
import com.quasanex.app.huov8.util.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the tab pages with their bottom bar, and the side drawer with the user. */
public class MainActivity extends ImmerseActivity {
    @BindView(R.id.main_vp)
    NoScrollViewPager mainVp;
    @BindView(R.id.main_tab)
    AileTabView mainTab;
    @BindView(R.id.main_drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.money)
    TextView money;
    public FragmentPagerAdapter pagerAdapter;
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public static void start(Context context, int index) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("index", index);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Index order: 0 首页, 1 BT游戏 (BTGameFragment), 2 排行, 3 我的.
        tabs.add(new MainTjFragmentV8());
        titles.add("首页");
        tabs.add(BTGameFragment.newInstance());
        titles.add("BT游戏");
        tabs.add(MainHotListFragment.newInstance());
        titles.add("排行");
        tabs.add(MainMineFragmentNewV8.newInstance());
        titles.add("我的");
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        };
        mainVp.setOffscreenPageLimit(tabs.size());
        mainVp.setAdapter(pagerAdapter);
        mainTab.setViewPager(mainVp, titles);
        showTab(getIntent());
        findViewById(R.id.drawer_hongbao).setOnClickListener(v -> {
            if (AppLoginControl.isLoggedIn()) {
                startActivity(new Intent(this, RedEnvelopesActivity.class));
            } else {
                LoginActivity.start(this);
            }
        });
        findViewById(R.id.drawer_jifen).setOnClickListener(v -> startActivity(new Intent(this, IntegralActivity.class)));
        findViewById(R.id.drawer_deal).setOnClickListener(v -> DealActivity.start(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        int index = intent.getIntExtra("index", 0);
        if (index < tabs.size()) {
            mainVp.setCurrentItem(index, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /** Fills the drawer's head with the logged-in user, or the logged-out look. */
    private void loadUserInfo() {
        if (!AppLoginControl.isLoggedIn()) {
            showUserInfo(null);
            return;
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback =
                new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        showUserInfo(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (HttpNoLoginCallbackDecode.CODE_SESSION_ERROR.equals(code)) {
                            AppLoginControl.clearLoginState();
                            showUserInfo(null);
                        }
                    }
                };
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showUserInfo(UserInfoResultBean user) {
        if (user == null) {
            name.setText("未登录");
            money.setText("0.00");
            headImg.setImageResource(R.mipmap.quwei_head);
        } else {
            name.setText(user.getNickname());
            money.setText(user.getPtbcnt() == null ? "0.00" : user.getPtbcnt());
            GlideDisplay.display(headImg, user.getPortrait(), R.mipmap.quwei_head);
        }
    }

    /** btfl: the BT rebate entry. */
    public void onViewClicked() {
        if (AppLoginControl.isLoggedIn()) {
            startActivity(new Intent(this, BTRebateActivity.class));
        } else {
            LoginActivity.start(this);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relatv:
            case R.id.setting:
                if (AppLoginControl.isLoggedIn()) {
                    AccountManageActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.outlogin:
                AppLoginControl.clearLoginState();
                showUserInfo(null);
                EventBus.getDefault().post(new MessageEvent(102, 0));
                drawerLayout.closeDrawers();
                break;
        }
    }
}
