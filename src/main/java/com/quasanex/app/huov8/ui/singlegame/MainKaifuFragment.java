/*
 * Builds a top screen with a header banner, a scrolling ad-text strip, a red message dot and a
 * four-tab pager of child fragments. The lazy view callback inflates the layout, registers with
 * EventBus and applies the current sticky MessageEvent. It then measures the status bar, refills
 * the page list, sizes the banner and wires the pager to the tab strip. setAdText and
 * setConvenientBanner are public entry points that fill the strip and the banner from ad models
 * once the views are bound, and both route taps by the ad's type string. The EventBus registration
 * made at view creation is dropped when the lazy view is destroyed.
 */
package com.quasanex.app.huov8.ui.singlegame;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.provider.NetImageHolderView;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.quasanex.app.huov7.ui.fragment.GameFirstClassifyFragment;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.utils.BaseAppUtil;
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

public class MainKaifuFragment extends AutoLazyFragment {
    /**
     * Tab labels in pager order; the adapter's getCount returns this array's length, so list must
     * hold at least this many fragments.
     */
    private String[] titles = new String[]{"推荐", "每周发现", "单机榜", "单机分类"};
    /**
     * Pager pages, indexed the same as titles and refilled each time the lazy view is created.
     */
    List<Fragment> list = new ArrayList<>();

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;


    @BindView(R.id.viewpager)
    SViewPager vpHot;
    @BindView(R.id.iv_redPoint)
    RoundedImageView iv_redPoint;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tex)
    LinearLayout tex;
    /**
     * Stays 0 below KitKat, so the banner then gets no extra height.
     */
    private int statusBarHeight;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.marque_view)
    MarqueeView<SpannableStringBuilder> marqueeView;
    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static MainKaifuFragment newInstance() {
        Bundle bundle = new Bundle();
        MainKaifuFragment fragment = new MainKaifuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDestroyViewLazy() {
        // unregister is only attempted while this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_kaifu);
        EventBus.getDefault().register(this);
        // The subscriber is not marked sticky, so registering does not deliver the last sticky
        // event; it is applied here by hand. It is null when none has been posted, and
        // onMessageEvent then hides the dot.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }


        // The add order must follow titles: 推荐, 每周发现, 单机榜, 单机分类. A recreated view starts
        // the list again; the pager takes back the pages it already holds by their tags.
        list.clear();
        list.add(new TuiJianFragment());
        list.add(new FaXianFragment());
        list.add(new SingleFragment());
        list.add(new GameFirstClassifyFragment(1));

        setBannerImageWH();
        setupUI();
    }

    // 设置Banner的宽高比
    private void setBannerImageWH() {

        int screenWidth = BaseAppUtil.getDeviceWidth(getContext());
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        // Height is the width divided by the ratio plus the status bar, e.g. a 1080 px screen with
        // a 72 px bar gives (int)(504.67 + 72) = 576.
        layoutParams.height = (int) ((screenWidth / BANNER_WH_RATA) + (statusBarHeight));
        convenientBanner.setLayoutParams(layoutParams);
    }

    /**
     * Width-to-height ratio of the banner image area, used only by setBannerImageWH.
     */
    public static final float BANNER_WH_RATA = 2.14f;

    public void setAdText(TjAdText tjAdText){
        if(tjAdText != null){
            tex.setVisibility( View.VISIBLE);
            List<SpannableStringBuilder> viewList = new ArrayList<>();
            final List<AdImage> adTextList = tjAdText.getAdTextList();
            // Each line highlights the ad name inside "name  content" using the two colour
            // resources.
            for (AdImage adImage:adTextList) {
                SpannableStringBuilder spannableStringBuilder = StringUtil.highlightText(mContext,adImage.getName(),
                        R.color. marquee_text,R.color. class_color9,adImage.getName()+"  "+adImage.getContent());
                viewList.add( spannableStringBuilder);
            }
            // With an empty list the strip stays visible but the marquee is not started and gets
            // no click listener.
            if (adTextList.size()>0){
                marqueeView.startWithList(viewList);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // position indexes adTextList directly because viewList was built from it
                        // in the same order; types other than the four handled do nothing.
                        AdImage adImage  = adTextList.get(position);
                        // 链接类型（1->外链 2->游戏 3->礼包 4->优惠券）
                        if("1".equals(adImage.getType()) ){
                            WebViewActivity.start(mContext,"",adImage.getUrl());
                        }else if("2".equals(adImage.getType()) ){
                            GameDetailV8Activity.start(mContext,adImage.getTarget()+"");
                        }else if("3".equals(adImage.getType()) ){
                            GiftDetailActivity.start(mContext,adImage.getTarget()+"");
                        }else if("4".equals(adImage.getType()) ){
                            CouponDetailActivity.start(mContext,adImage.getTarget()+"");
                        }
                    }
                });
            }
        }else {
            tex.setVisibility( View.GONE);
        }
    }
    public void setConvenientBanner(    final TjAdTop tjAdTop){
        // The holder creator gives each banner page a NetImageHolderView for the images in
        // getBannerList.
        convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
            @Override
            public NetImageHolderView createHolder() {
                return new NetImageHolderView();
            }
        },tjAdTop.getBannerList()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The banner list is read again at click time, so position must still be valid in
                // the list tjAdTop holds then.
                AdImage adImage= tjAdTop.getBannerList().get(position);
                if("1".equals( adImage.getType())){//链接类型（1->外链 2->游戏 3->礼包 4->优惠券）
                    WebViewActivity.start(mContext,"",adImage.getUrl());
                }else if("2".equals( adImage.getType())){
                    GameDetailV8Activity.start(mContext, adImage.getTarget()+"");
                }else if("3".equals( adImage.getType())){
                    GiftDetailActivity.start(mContext, adImage.getTarget()+"");
                }else if("4".equals( adImage.getType())){
                    CouponDetailActivity.start(mContext, adImage.getTarget()+"");
                }
            }
        });
    }

    private void setupUI() {
        vpHot.setCanScroll(true);
        // A limit of 4 exceeds the three neighbours any of the four pages can have, so every page
        // stays alive while the user switches tabs.
        vpHot.setOffscreenPageLimit(4);
        vpHot.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the child fragment manager has no fragment for this position
                // yet.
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
        tabLayout.setViewPager(vpHot);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The dot shows when either the activity or the system value equals 2; any other values,
        // or a null event, hide it.
        if (messageEvent != null
                && (messageEvent.getAct_newmsg() == 2
                || messageEvent.getSys_newmsg() == 2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the header layout does not
            // shift.
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.ib_goto_msg,R.id.tv_game_search, R.id.ib_down_manager,R.id.mean})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            case R.id.tv_game_search://搜索游戏
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            case R.id.mean:
                // Closes the host activity rather than just this fragment.
                getActivity().finish();
                break;
        }
    }

}
