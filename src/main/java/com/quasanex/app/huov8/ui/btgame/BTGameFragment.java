/*
 * Builds a game home screen with four parts: a top bar padded for the status bar, an image banner
 * whose height follows the screen width, a scrolling ad-text strip, and a three-tab pager of child
 * fragments. When the lazy view is created, the fragment registers on EventBus and replays the
 * sticky MessageEvent so the red dot and avatar match the last event. onDestroyViewLazy
 * unregisters it again. Each lazy resume, and each event with sys code 102, posts to user/detail
 * and loads the returned portrait into the avatar. Callers fill the strip and banner through
 * setAdText and setConvenientBanner. Clicks on either one route by the item's type string.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.NetImageHolderView;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.liang530.views.convenientbanner.listener.OnItemClickListener;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTGameFragment extends AutoLazyFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    SViewPager vpHot;
    @BindView(R.id.iv_redPoint)
    RoundedImageView iv_redPoint;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(core.base.R.id.toolbar)
    Toolbar toolbar;
    /**
     * The tab labels also fix the page count, because getCount returns titles.length.
     */
    private String[] titles = new String[]{"推荐","BT榜","BT分类"};
    /**
     * Holds the child pages, indexed by pager position, so index 0 pairs with the first title.
     */
    List<Fragment> list = new ArrayList<>();
    /**
     * Holds the status bar height in pixels. It stays 0 below KitKat, so no extra padding or
     * height is added there.
     */
    private int statusBarHeight;
    @BindView(R.id.tex)
    LinearLayout tex;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.marque_view)
    MarqueeView<SpannableStringBuilder> marqueeView;
    @BindView(R.id.mean)
    RoundedImageView mean;
    /**
     * This is the banner's width-to-height ratio. For example, a 1080 px wide screen gives 1080 /
     * 2.14, about 504 px, before the status bar height is added.
     */
    public static final float BANNER_WH_RATA = 2.14f;

    public static BTGameFragment newInstance() {
        Bundle bundle = new Bundle();
        BTGameFragment fragment = new BTGameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_btgame);
        EventBus.getDefault().register(this);
        // Replays the last sticky event right away so the red dot and avatar are correct before
        // any new event arrives. A null result hides the red dot and changes nothing else.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // These must be added in the same order as titles, and at least titles.length of them, or
        // getItem throws. A recreated view starts the list again.
        list.clear();
        list.add(new BTTuiJianFragment());
        list.add(new BTSingleFragment());
        list.add(new BTGameFirstClassifyFragment());
        // Top padding pushes the header content below the status bar. The toolbar grows by the
        // same amount so its visible 50 dp stays intact.
        llTop.setPadding(0, statusBarHeight, 0, 0);
        toolbar.getLayoutParams().height = SizeUtil.dp2px(mContext, 50) + statusBarHeight;
        setBannerImageWH();
        setupUI();
    }

    private void setBannerImageWH() {
        int screenWidth = BaseAppUtil.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        // The cast truncates after the addition. For example, width 1080 and status bar 72 give
        // 504.67 + 72 = 576.67, which becomes 576 px.
        layoutParams.height = (int) (screenWidth / BANNER_WH_RATA + statusBarHeight);
        convenientBanner.setLayoutParams(layoutParams);
    }

    /**
     * A null argument hides the strip. A non-null one shows it even when its list is empty, but
     * the marquee gets data and a click listener only when the list has entries. getAdTextList is
     * iterated without a check, so it must not be null.
     */
    public void setAdText(TjAdText tjAdText) {
        if (tjAdText != null) {
            tex.setVisibility(View.VISIBLE);
            List<SpannableStringBuilder> models = new ArrayList<>();
            final List<AdImage> adTextList = tjAdText.getAdTextList();
            for (AdImage model : adTextList) {
                // Each marquee line is the name, two spaces, then the content. The name is also
                // passed on its own with two color resources.
                models.add(StringUtil.createSpannable(mContext, model.getName(), R.color.marquee_text, R.color.class_color9, model.getName() + "  " + model.getContent()));
            }
            if (adTextList.size() > 0) {
                marqueeView.setData(models);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // The marquee models were built one per ad entry in the same order, so the
                        // clicked position indexes adTextList directly.
                        AdImage model = adTextList.get(position);
                        // Any type other than "1" to "4", including null, makes the click do
                        // nothing.
                        if ("1".equals(model.getType())) {
                            //1:网址,
                            WebViewActivity.start(mContext, "", model.getUrl());
                        } else if ("2".equals(model.getType())) {
                            //2:游戏,
                            GameDetailV8Activity.start(mContext, model.getTarget() + "");
                        } else if ("3".equals(model.getType())) {
                            //3:礼包,
                            GiftDetailActivity.start(mContext, model.getTarget() + "");
                        } else if ("4".equals(model.getType())) {
                            //4:优惠券
                            CouponDetailActivity.start(mContext, model.getTarget() + "");
                        }
                    }
                });
            }
        } else {
            tex.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Banner
     */
    public void setConvenientBanner(final TjAdTop tjAdTop) {
        // tjAdTop must be non-null. Clicks re-read getBannerList at click time.
        convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        }, tjAdTop.getBannerList()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list is read again at click time rather than captured, so the position
                // indexes whatever getBannerList returns at that moment.
                AdImage model = tjAdTop.getBannerList().get(position);
                if ("1".equals(model.getType())) {
                    //1:网址,
                    WebViewActivity.start(mContext, "", model.getUrl());
                } else if ("2".equals(model.getType())) {
                    //2:游戏,
                    GameDetailV8Activity.start(mContext, model.getTarget() + "");
                } else if ("3".equals(model.getType())) {
                    //3:礼包,
                    GiftDetailActivity.start(mContext, model.getTarget() + "");
                } else if ("4".equals(model.getType())) {
                    //4:优惠券
                    CouponDetailActivity.start(mContext, model.getTarget() + "");
                }
            }
        });
    }

    private void setupUI() {
        //设置可以滑动
        vpHot.setCanScroll(true);
        // The limit of 4 is above the three tabs, so every page stays attached once it has been
        // created.
        vpHot.setOffscreenPageLimit(4);
        //ViewPager的适配器
        vpHot.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the child fragment manager has no
                // fragment for that position yet. Otherwise the existing one is reused.
                return list.get(position);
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
        // ViewPager 和 TabLayout关联起来
        tabLayout.setViewPager(vpHot);
    }

    /**
     * Runs on the main thread. A value of 2 in either the act or sys count shows the red dot;
     * anything else, including a null event, hides it. Sys code 101 resets the avatar to the
     * default image, and 102 reloads the user data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && (event.getAct_newmsg() == 2 || event.getSys_newmsg() == 2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
        if (event != null && event.getSys_newmsg() == 101) {
            // The null check skips avatar work when the view field is not bound.
            if (mean != null) {
                mean.setImageResource(R.mipmap.quwei_head);
            }
        }
        if (event != null && event.getSys_newmsg() == 102) {
            if (mean != null) {
                updateData();
            }
        }
    }

    @OnClick({R.id.ib_goto_msg, R.id.tv_game_search, R.id.ib_down_manager, R.id.mean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.ib_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.mean:
                ((MainActivity)getActivity()).drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }
    @Override
    protected void onDestroyViewLazy() {
        // This undoes the registration made in onCreateViewLazy, so events stop reaching a view
        // that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        // Reloads the avatar on every lazy resume, so a change made on another screen shows when
        // the user returns.
        updateData();
    }

    /**
     * 更新user信息
     */
    public void updateData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // An empty request bean is serialized to JSON to build the parameters. The authkey from
        // the same builder is handed to the callback for decoding the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));


        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // Loads the portrait URL into the avatar, passing the default head image to the
                // display call.
                GlideDisplay.display(mean, data.getPortrait(), R.mipmap.quwei_head);
            }
        };
        // These three flags make the request silent: no toast, no loading dialog, and no cancel
        // setting for a loading dialog.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallback);
    }

}
