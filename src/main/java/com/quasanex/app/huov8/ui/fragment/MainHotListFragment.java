/*
 * Hosts the hot-list screen: a top bar padded below the status bar, four swipeable tabs each
 * backed by a HotListFragment, a red dot for new messages, and the user's avatar, which also opens
 * the side drawer. The fragment registers with EventBus when its view is created and unregisters
 * when the view is destroyed. It reads the latest sticky MessageEvent at creation, so the dot and
 * avatar start from the last posted state. The avatar is reloaded through updateData on every
 * resume and whenever an event asks for it.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHotListFragment extends AutoLazyFragment  {
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_hot)
    SViewPager vpHot;

    /**
     * The number of titles sets the page count, and their order matches the position passed to
     * HotListFragment.newInstance.
     */
    private String[] titles = {"网游榜","下载榜","本周人气榜","搜索榜"};
    /**
     * Stays 0 below KitKat, so on those versions the bar is just 50dp high with no top padding.
     */
    private int statusBarHeight;
    @BindView(R.id.iv_redPoint)
    RoundedImageView iv_redPoint;
    @BindView(R.id.mean)
    RoundedImageView mean;

    public static MainHotListFragment newInstance() {

        Bundle args = new Bundle();

        MainHotListFragment fragment = new MainHotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_hot_list);
        // Registration here pairs with the unregister in onDestroyViewLazy, so both happen once
        // per created view.
        EventBus.getDefault().register(this);
        //获取最新的数据
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // For example, if 50dp comes to 150px and the status bar is 72px, the bar is 222px high,
        // and the 72px top padding keeps its content in the lower 150px.
        llTop.getLayoutParams().height = SizeUtil.dpToPx(mContext, 50) + statusBarHeight;
        llTop.setPadding(0,statusBarHeight,0,0);

        setupUI();
    }

    @Override
    protected void onDestroyViewLazy() {
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloads the avatar each time the fragment resumes.
        updateData();
    }

    private void setupUI() {
        vpHot.setCanScroll(true);
        // A limit of 3 with four tabs keeps all four pages alive, so switching tabs does not
        // recreate them.
        vpHot.setOffscreenPageLimit(3);
        vpHot.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HotListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setViewPager(vpHot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Either counter equal to 2 shows the dot. Any other value, or a null event, hides it with
        // INVISIBLE, so the layout keeps its space.
        if (null != event && (event.getAct_newmsg() == 2 || event.getSys_newmsg() == 2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
        // A sys_newmsg of 101 resets the avatar to the launcher icon and 102 reloads it; mean is
        // null-checked before either.
        if (null != event && event.getSys_newmsg() == 101 && mean!= null) {
            mean.setImageResource(R.mipmap.ic_launcher);
        }
        if (null != event && event.getSys_newmsg() == 102 && mean != null) {
            updateData();
        }

    }

    @OnClick({R.id.ib_goto_msg, R.id.tv_game_search, R.id.ib_down_manager,R.id.mean})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ib_down_manager:
            //下载管理
            DownloadmanagerActivityV8.start(mContext);
            break;
        case R.id.ib_goto_msg:
            //消息
            MessageCenterActivity.start(mContext);
            break;
        case R.id.mean:
            //侧边栏
            ((MainActivity)getActivity()).drawerLayout.openDrawer(Gravity.LEFT);
            break;
        case R.id.tv_game_search:
            //搜索游戏
            SearchGameActivity.start(mContext, "game");
            break;
        default:
            break;
        }
    }


    /**
     * Posts an empty BaseRequestBean as JSON to user/detail. The callback is given the auth key
     * from the same builder that built the request params.
     */
    public void updateData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> myCallBack = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // Shows the portrait URL, falling back to the launcher icon.
                GlideDisplay.display(mean,data.getPortrait(),R.mipmap.ic_launcher);
            }
        };
        // Loading display and setShowTs are turned off, so resumes and events refresh the avatar
        // without visible UI.
        myCallBack.setShowTs(false);
        myCallBack.setLoadingCancel(false);
        myCallBack.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), myCallBack);
    }
}
