/*
 * Shows one game's detail screen: a collapsing header with icon, name, tags, rating, discount
 * badge and news marquee above five tabbed fragments, plus a download-or-booking control and share
 * actions. onCreate and onNewIntent both go through setupPages, which reads the game id and
 * booking extras, rebuilds the tab fragments and fires the detail and share requests. The detail
 * response flows into showGame, which fills the header and hands the server list to the second
 * tab. Share info is cached in shareData, and the share dialog answers through a ShareOptionEvent
 * on the EventBus, which this activity joins in onCreate and leaves in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.brioal.adtextviewlib.util.SizeUtil;
import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.ui.fragment.NewsListFragment;
import com.quasanex.app.huov7.util.AppBarStateChangeListener;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.quasanex.app.huov8.ui.fragment.KaifuFragment;
import com.quasanex.app.huov8.ui.trusteeship.RateDetailDialog;
import com.quasanex.app.huov8.view.ShareOptionDialogUtil;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailV8Activity extends ImmerseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.marque_view)
    MarqueeView marque_view;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.star_rating)
    StarRatingView starRatingView;
    @BindView(R.id.pf_ll)
    RelativeLayout pfll;
    @BindView(R.id.pf)
    TextView pf;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.gameTagView)
    FlowLayout gameTagView;
    /**
     * Background colors for the tag chips in showTags, taken in turn by tag index modulo 7, so the
     * eighth tag gets the first color again.
     */
    private int[] tagColors = {R.color.class_color6,R.color.class_color7,
    R.color.class_color8,R.color.class_color9,R.color.class_color3,R.color.class_color4,R.color.class_color5};
    @BindView(R.id.tv_zekou)
    TextView tvZekou;
    private VpAdapter pagerAdapter;
    /**
     * Holds five pages in the same order as the five titles in tabTitles, and is rebuilt from
     * empty on every setupPages call.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays 0 below KitKat, where the window is not made translucent, so the header sizes set in
     * onCreate reduce to their plain dp values.
     */
    private int statusBarHeight;
    private String[] tabTitles = {"详情","开服","攻略","礼包","交易"};
    /**
     * Replaced in setupPages from the gameId extra; sent as the gameid field of the detail request
     * and as the id field of the booking request.
     */
    private String gameId = "0";
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Kept from setupPages so showGame can give it the server list once the detail arrives, which
     * means setupPages must run before any detail response.
     */
    private KaifuFragment kaifuFragment;

    @Override
    protected void setStatusBar() {
        //do nothing , set status bar in onCreate
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v8);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so share choices from the option dialog
        // reach onShareOptionEvent for the activity's whole life.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarHeight = getStatusBarHeight();
            BaseAppUtil.setStatusBarMode(getWindow(), true);
        }
        // The toolbar grows by the status bar height and pads its content down by the same amount,
        // so its 50dp content sits below the translucent bar; e.g. at density 3 with a 72px status
        // bar it is 150+72 = 222px tall.
        toolbar.getLayoutParams().height = SizeUtil.dp2px(this, 50) + statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // The background image and the header padding shift by the same status bar height, so the
        // header stays clear of the taller toolbar.
        ivBg.getLayoutParams().height = SizeUtil.dp2px(mContext, 180) + statusBarHeight;
        rlHead.setPadding(0, SizeUtil.dp2px(this, 60) + statusBarHeight, 0, 0);

        // Passing null tells setupPages to read the game id from the launching intent.
        setupPages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because setupPages reads yy and pf from getIntent() and only
        // the game id from the passed intent; without it a new game would keep the old booking
        // extras.
        setIntent(intent);
        setupPages(intent);
    }

    /**
     * Taken from the yy extra: 0 shows the normal download control; any other value switches
     * showGame to booking mode, where 1 shows the booked label, other values show the not-booked
     * label, and only 2 lets a click book.
     */
    int bookingStatus = 0;
    /**
     * Taken from the pf extra and shown in the pf view only in booking mode.
     */
    String pfText = "";
    private void setupPages(Intent intent) {
        // Clearing first keeps the list at exactly five pages when a new intent rebuilds them.
        fragments.clear();
        if (intent != null) {
            gameId = intent.getStringExtra("gameId");
        }else{
            gameId = getIntent().getStringExtra("gameId");
        }
        bookingStatus = getIntent().getIntExtra("yy",0);
        pfText =  getIntent().getStringExtra("pf");
        fragments.add(HotCommentsFragment.newInstance(gameId));
        fragments.add(kaifuFragment = KaifuFragment.newInstance());
        fragments.add(NewsListFragment.newInstance("3", gameId));
        fragments.add(GiftListFragment.newInstance(gameId));
        fragments.add(DealGameByIdFragment.newInstance(gameId));

        pagerAdapter = new VpAdapter(getSupportFragmentManager(),fragments,tabTitles);
        // With five tabs, a limit of 3 keeps up to three pages on each side of the current one
        // alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);

        // The loading state stays until showGame or a failure path replaces it; the refresh
        // listener retries only the detail request, not the share info.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadDetail();
            }
        });

        loadDetail();
        loadShareInfo();
    }
    @OnClick({R.id.iv_titleLeft, R.id.iv_gotoMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_gotoMsg:
                // This only opens the option dialog. The chosen platform comes back through
                // ShareOptionEvent in onShareOptionEvent.
                new ShareOptionDialogUtil().show(GameDetailV8Activity.this);
                break;
        }
    }

    private void loadDetail() {
        // The non-data JSON reply and a transport failure both end in the fail state, from which
        // the user can refresh into this method again.
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameid", ""+gameId);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                showDetail(data);
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strResult) {
                loadview.showFail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strResult) {
                loadview.showFail();
            }

            private void showDetail(GameDetail detail) {
                // A reply without a data object also counts as a failure, so showGame always gets
                // a non-null bean.
                if (detail == null || detail.getData() == null){
                    loadview.showFail();
                } else {
                    showGame(detail.getData());
                }
            }
        });
    }


    public GameBean gameBean;
    private void showGame(final GameBean bean) {
        this.gameBean = bean;
        // Opens the header fully each time a game is shown; the listener then clears the toolbar
        // title when expanded or mid-scroll and shows the game name only when fully collapsed.
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    tvTitleName.setText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvTitleName.setText(bean.getGamename());
                } else {
                    //中间状态
                    tvTitleName.setText("");
                }
            }

        });

        GlideDisplay.display(ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(bean.getGamename());
        tvGameSize.setText("类型•"+ bean.getSize());
        loadview.showSuccess();
        // Booking mode replaces the download binding: the progress bar is filled to 100 and its
        // click books only while the status is 2.
        if(bookingStatus == 0) {
            gameDetailDownView.setGameBean(bean);
        } else {
            pfll.setVisibility(View.VISIBLE);
            pf.setText("" + pfText);
            gameDetailDownView.getTvDownStatus().setText(bookingStatus ==1? "已预约":"未预约");
            gameDetailDownView.getPbDown().setProgress(100);
            gameDetailDownView.getPbDown().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookingStatus == 2) {
                        bookGame();
                    }

                }
            });
        }
        starRatingView.setRate(7);
        if(bean.getMsg() != null && bean.getMsg().size() > 0) {
            llMsg.setVisibility(View.VISIBLE);
            List<CharSequence> hNewsList = new ArrayList<>();
            // Each news title becomes one colored marquee line, and the click handler maps the
            // clicked position back to the same msg entry to open its web page by id.
            for (GameBean.Msg msg : bean.getMsg()){
                hNewsList.add(StringUtil.getColoredText(mContext,"",R.color.marquee_text, R.color.class_color9,msg.title));
            }
            if (bean.getMsg().size() > 0) {
                marque_view.startWithList(hNewsList);
                marque_view.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView view) {
                        WebViewActivity.start(mContext, bean.getMsg().get(position).title, AppApi.getUrl("news/webdetail/"+bean.getMsg().get(position).id));
                    }
                });
            }

        } else {
            llMsg.setVisibility(View.GONE); //隐藏
        }

        //打折信息
            if (bean.getNew_mem_rate().getBenefit_type() == 1 ) {
                if (bean.getNew_mem_rate().getMem_rate() > 0 && bean.getNew_mem_rate().getMem_rate() < 1) {
                    tvZekou.setVisibility(View.VISIBLE);
                    tvZekou.setText((float) Math.round(bean.getNew_mem_rate().getMem_rate() * 1000) / 100 + "折");
                    tvZekou.setOnClickListener(null);
                } else {
                    tvZekou.setVisibility(View.GONE);
                }
            } else if (bean.getNew_mem_rate().getBenefit_type() == 2 ) {
                tvZekou.setText("点击查看\n返币比例");
                tvZekou.setTextSize(11);
                tvZekou.setVisibility(View.VISIBLE);
                tvZekou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RateDetailDialog rateDetailDialog = new RateDetailDialog(GameDetailV8Activity.this, bean.getNew_mem_rate().getInfo().getFirst_mem_rebate(), bean.getNew_mem_rate().getInfo().getMem_rebate());
                        rateDetailDialog.show();
                    }
                });
            } else {
                tvZekou.setOnClickListener(null);
                tvZekou.setVisibility(View.GONE);
            }

        // The final rating is the total score rounded to the nearest whole number, e.g. 8.5
        // becomes 9, and it replaces the 7 set above.
        starRatingView.setRate(Math.round(bean.getTotal_score().getTotal_score()));

        showTags( bean.getType());
        //顶部banner
        bannerImages.clear();
        // Only the first image is loaded as the header background, and the dimming filter is
        // applied even when the list is empty.
        bannerImages.addAll(bean.getImage());
        if (bannerImages.size() > 0) {
            Glide.with(this).load(bannerImages.get(0)).into(ivBg);
        }
        // The ARGB value 0x99000000 tints the background with partly transparent black.
        ivBg.setColorFilter(0x99000000);

        // Hands the server list to the second tab; this relies on setupPages having created
        // kaifuFragment.
        kaifuFragment.setData(bean.getSerlist());
    }
    private void showTags( String tags) {
        // Old chips are removed before the empty check, so a game without tags also clears the
        // previous game's tags.
        gameTagView.removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        String[] tagArray  = tags.split(",");
        // split drops trailing empty strings, so input such as "," yields an empty array and
        // returns here, while "a,,b" still yields an empty middle chip.
        if (tagArray.length <= 0) {
            return;
        }
        for(int i=0;i<tagArray.length;i++) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtil.dp2px(this, 6), 0, SizeUtil.dp2px(this, 6), 0);

            TextView tagView = new TextView(this);
            int padPix = SizeUtil.dp2px(this,8);
            // The vertical padding is a third of the horizontal by integer division; e.g. 8dp at
            // density 3 is 24px, giving 8px top and bottom.
            tagView.setPadding(padPix,padPix/3, padPix,padPix/3);
            tagView.setTextColor(Color.parseColor("#FFFFFFFF"));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tagView.setText(tagArray[i]);
            tagView.setGravity(Gravity.CENTER_VERTICAL);
            tagView.setLines(1);

            tagView.setBackgroundDrawable(ImageUtil.getRoundRectDrawable(this, SizeUtil.dp2px(this, 7), tagColors[i%tagColors.length]));

            gameTagView.addView(tagView, layoutParams);
        }
    }

    private void loadShareInfo() {
        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        // Sends the app id constant rather than gameId, so every detail page receives the same
        // share content.
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                handleShare(data);
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strResult) {
                // Code 1002 skips the callback's default handling of this reply; every other code
                // falls through to it.
                if(code != 1002) {
                    super.onJsonSuccess(code,msg,strResult);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strResult) {
                super.onFailure(errorNo,strMsg,strResult);
            }

            private void handleShare(ShareResultBean bean) {
                if (bean != null && bean.getData() != null ) {
                    // shareData stays null until this succeeds, and both shareTo and the copy
                    // option check for that before use.
                    shareData = bean.getData();
                }
            }
        });
    }
    ShareResultBean.DataBean shareData;

    private void bookGame() {
        HttpParams params = AppApi.getCommonHttpParams("booking/add");
        params.put("id", gameId);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("booking/add"), new HttpJsonCallBackDialog<JSONObject>() {
            @Override
            public void onDataSuccess(JSONObject data) {
                handleBooking(data);
            }

            private void handleBooking(JSONObject result) {
                // Only a body with code 200 counts as booked; bookingStatus then becomes 1, so the
                // click handler in showGame no longer books again.
                if(result.getInteger("code") == 200) {
                    // 预约成功
                    T.show(GameDetailV8Activity.this,"预约成功");
                    gameDetailDownView.getTvDownStatus().setText("已预约");
                    bookingStatus = 1;
                }
            }
        });
    }

    //分享到第三方平台
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionEvent(ShareOptionEvent event){
        // Types 1 to 5 each call shareTo with one platform name, type 6 copies the link, and any
        // other type is ignored.
        switch (event.type){
            case 1:
                //新浪微博
                shareTo(SinaWeibo.NAME);
                break;
            case 2:
                //微信好友
                shareTo(Wechat.NAME);
                break;
            case 3:
                //微信朋友圈
                shareTo(WechatMoments.NAME);
                break;
            case 4:
                //QQ好友
                shareTo(QQ.NAME);
                break;
            case 5:
                //QQ空间
                shareTo(QZone.NAME);
                break;
            case 6:
                //复制链接地址
                if (shareData!=null){
                    BaseAppUtil.copyToClipboard(mContext,shareData.getUrl());
                    T.show(mContext,"链接已复制到剪贴板");
                }else{
                    T.show(mContext,"暂未获取到分享信息，请稍后再试");
                }

                break;
        }
    }

    private void shareTo(String sharePlatform){
        if (shareData==null){
            T.show(mContext,"暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent shareDataEvent = new ShareDataEvent();
        // An empty share text or title falls back to a fixed default, while the URL is used as is
        // for both link fields.
        shareDataEvent.text = TextUtils.isEmpty(shareData.getSharetext())?"所有礼包福利永久免费，所有游戏问题即刻处理；下载星乐手游盒子享受手游充值自动折扣与返利。星乐，只为快乐游戏！":shareData.getSharetext();
        shareDataEvent.title = TextUtils.isEmpty(shareData.getTitle())?"星乐游戏":shareData.getTitle();
        shareDataEvent.url = shareData.getUrl();
        shareDataEvent.siteUrl = shareData.getUrl();
        shareDataEvent.platform = sharePlatform;
        shareDataEvent.imageRes = R.mipmap.ic_launcher1;
        ShareUtil.setShareTitle("邀请好友");
        ShareUtil shareUtil = new ShareUtil();
        // The application context is passed, and the listener only logs the outcome, so the user
        // sees no message after sharing.
        shareUtil.share(mContext.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                L.log(getClass().getSimpleName(),"分享成功！："+hashMap);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                L.log(getClass().getSimpleName(),"失败！");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                L.log(getClass().getSimpleName(),"取消！");
            }
        });
    }

    public static void start(Context context, String gameId){
        // Starts a new detail screen, then finishes the activity AppManager reports as current if
        // it is also a detail screen, so opening a game from a detail page replaces that page
        // instead of stacking another.
        Intent intent = new Intent(context, GameDetailV8Activity.class);
        intent.putExtra("gameId",gameId);
        context.startActivity(intent);
        Activity activity = AppManager.getInstance().currentActivity();
        if(activity instanceof  GameDetailV8Activity){
            activity.finish();
        }
    }

    public static void startWithStatus(Context context, String gameId,int status, String pf){
        // Works like start and also adds the yy booking status and the pf text, which setupPages
        // reads into bookingStatus and pfText.
        Intent intent = new Intent(context, GameDetailV8Activity.class);
        intent.putExtra("gameId",gameId);
        intent.putExtra("yy",status);
        intent.putExtra("pf", pf);

        context.startActivity(intent);
        Activity activity = AppManager.getInstance().currentActivity();
        if(activity instanceof  GameDetailV8Activity){
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives share
        // events.
        EventBus.getDefault().unregister(this);
    }
}
