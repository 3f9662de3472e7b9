/*
 * Shows the home recommendation feed as a swipe-refresh list whose rows are mixed model objects,
 * each drawn by the provider registered for its class. A refresh asks for page 1, which chains
 * four requests in order: homepage data, booking games, new games, then special lists. Each
 * request stores its result in a field and starts the next one on success, and updateHomeData
 * rebuilds the whole row list from whichever fields are set. Apart from the feed, the fragment
 * sizes its top bar under the status bar and routes toolbar clicks. It also listens on EventBus
 * for message flags that drive the red dot and the avatar, and reloads the avatar on every resume.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameBeanList1;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.HTopoptionViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.widget.RgbValue;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.model.TjNewGameBook1;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjGameBookViewProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider1;
import com.quasanex.app.huov8.provider.XinYouYuYueViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页推荐
 */
public class MainTjFragmentV8 extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Width-to-height ratio of the top banner; its row height is the device width divided by this,
     * so a 1080 px wide screen gets 1080 / 2.14 = 504.67, truncated to 504 px.
     */
    public static final float BANNER_WH_RATA = 2.14f;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_redPoint)
    RoundedImageView iv_redPoint;

    @BindView(R.id.mean)
    RoundedImageView mean;

    private LinearLayoutManager layoutManager;
    private int statusBarHeight;//通知栏高度

    private int toolbarHeight;
    /**
     * Backing list shared by the adapter and the refresh helper; updateHomeData rebuilds it by
     * clearing it and passing it, with the new rows, to resultLoadData.
     */
    Items items = new Items();
    private int mDistanceY = 0;
    private final RgbValue RGB_VALUE = RgbValue.create(255, 166, 35);
    boolean isDone = true;

    private BaseRefreshLayout baseRefreshLayout;

    private MultiTypeAdapter multiTypeAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_v8);
        // Paired with the guarded unregister in onDestroyViewLazy, so events stop reaching this
        // fragment once its view is destroyed.
        EventBus.getDefault().register(this);
        // Stays 0 below KitKat, so on those versions neither the top bar nor the refresh layout
        // gets extra top padding.
        statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }

        // The bar is 50 dp plus the status bar tall, and the same amount is used as top padding so
        // its content sits below the status bar; on a 3x screen with a 60 px status bar that is
        // 150 + 60 = 210 px.
        llTop.getLayoutParams().height = SizeUtil.dp2px(mContext, 50) + statusBarHeight;
        llTop.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        llTop.setPadding(0, statusBarHeight, 0, 0);
        // Padding the refresh layout by the same amount keeps the list from starting under the
        // status bar.
        swrefresh.setPadding(0, statusBarHeight, 0, 0);
        setupUI();
    }

    private void setupUI() {

        // Wraps swrefresh; the helper drives refresh and calls back getPageData, and every request
        // callback below reports its outcome through resultLoadData on this helper.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        /***多类型Adapter***/
        multiTypeAdapter = new MultiTypeAdapter(items);

        /**注册类型Provider  & 绑定数据类型**/
        multiTypeAdapter.applyGlobalMultiTypePool();
        TjAdTopViewProvider tjAdTopViewProvider = new TjAdTopViewProvider();
        // The banner height is set before registration, so every banner row is laid out at the
        // ratio-derived height.
        setBannerImageWH(tjAdTopViewProvider);
        multiTypeAdapter.register(TjAdTop.class, tjAdTopViewProvider);
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjAdText.class, new TjAdTextViewProvider());
        multiTypeAdapter.register(AdImage.class, new AdImageViewProvider());
        // Registered for Object.class, so the bare new Object() row that updateHomeData adds is
        // drawn as the top option bar by this provider.
        multiTypeAdapter.register(Object.class, new HTopoptionViewProvider(getActivity()));
        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(GameBeanList1.class, new TjTopNewGameBookViewProvider1());
        multiTypeAdapter.register(GameBeanList.class, new XinYouYuYueViewProvider());
        multiTypeAdapter.register(TjNewGameBook1.class, new TjGameBookViewProvider());
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
        multiTypeAdapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());
        multiTypeAdapter.register(ImgBean.class, new ImgProvider());

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewNoAnimator itemAnimator = new RecyclerViewNoAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        multiTypeAdapter.notifyDataSetChanged();

        /**绑定监听器**/
        baseRefreshLayout.setAdvRefreshListener(this);

        // The listener and adapter are attached before refresh() so that the first load can reach
        // getPageData and its rows have an adapter to show them.
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();

        // The sticky event may be null when none has been posted; onMessageEvent then just hides
        // the red dot, and otherwise the latest message state is applied at once.
        MessageEvent messageEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        onMessageEvent(messageEvent);
        toolbarHeight = llTop.getBottom();
    }

    private void setBannerImageWH(TjAdTopViewProvider tjAdTopViewProvider) {
        int widthPixels = BaseAppUtil.getDeviceWidth(getContext());
        tjAdTopViewProvider.setHeight((int) (widthPixels / BANNER_WH_RATA));
    }

    /**
     * Only page 1 is handled; any other page number sends nothing. A response with data stores it,
     * shows it immediately, and starts the booking request. A null body reports page 1 with no
     * rows, while JSON-level or network failure reports null rows and a null page.
     */
    @Override
    public void getPageData(final int requestPageNo) {
        if (1 == requestPageNo) {
            HttpParams httpParams = AppApi.getCommonHttpParams("homepage");
            NetRequest.request(this)
                    .setParams(httpParams)
                    .send(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {

                        @Override
                        public void onDataSuccess(HomePage1Data data) {
                            if (data != null && data.getData() != null) {
                                homePage1Data = data.getData();
                                updateHomeData();
                                // Started only after the homepage rows are applied, so each later
                                // step rebuilds on top of the fresh homePage1Data.
                                getYuy(requestPageNo);
                            } else {
                                baseRefreshLayout.resultLoadData(items, null,
                                        1);
                            }
                        }

                        @Override
                        public void onJsonSuccess(int statusCode, String message, String t) {

                            baseRefreshLayout.resultLoadData(items, null,
                                    null);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg, String t) {
                            baseRefreshLayout.resultLoadData(items, null,
                                    null);
                        }
                    });
        }


    }


    /**
     * Fetches special-topic entries (5 per page, category 2). On page 1 the result is stored and
     * the whole feed is rebuilt. On later pages the entries are appended through resultLoadData.
     * An empty response or one with a count of 0 or less rebuilds page 1 with the earlier
     * specialListBean kept, or reports an empty page otherwise.
     */
    private void getSpecialData(final int page) {
        // While swrefresh still shows its refreshing state, no request is sent and specialListBean
        // keeps whatever value it had.
        if (swrefresh.isRefreshing()) {
            return;
        }
        HttpParams httpParams = AppApi.getCommonHttpParams("game/speciallist");
        httpParams.put("page", page);
        httpParams.put("offset", 5);
        httpParams.put("category", 2);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {

                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        if (data == null || data.getData() == null
                                || data.getData().getCount() <= 0 || data.getData().getList() == null) {
                            if (page == 1) {
                                updateHomeData();
                            } else {
                                baseRefreshLayout.resultLoadData(items, new ArrayList<>(),
                                        1);
                            }
                            return;
                        }
                        if (page == 1) {
                            specialListBean = data;
                            updateHomeData();
                        } else {
                            Items list = new Items();
                            list.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items, list,
                                    1);
                        }
                    }
                });
    }

    /**
     * Requests the game list with head_type 5, booking 1 and bt_net 1. A usable list is stored in
     * gameBeanList and the chain moves on to getNew. Otherwise gameBeanList is set to null and no
     * further request or resultLoadData call follows from this step.
     */
    private void getYuy(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("head_type", 5);
        httpParams.put("booking", 1);
        httpParams.put("bt_net", 1);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {

                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            gameBeanList = data;
                            getNew();
                        } else {
                            gameBeanList = null;
                        }
                    }

                    @Override
                    public void onJsonSuccess(int statusCode, String message, String t) {

                        baseRefreshLayout.resultLoadData(items, null,
                                null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null,
                                null);
                    }
                });
    }

    /**
     * Requests the game list with head_type 4 and xinyou_select 0. A usable response is stored in
     * newData and starts the page-1 special request. An empty one reports page 1 with an empty
     * list instead.
     */
    private void getNew() {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("xinyou_select", 0);
        httpParams.put("head_type", 4);
        httpParams.put("bt_net", 1);

        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList1>() {

                    @Override
                    public void onDataSuccess(GameBeanList1 data) {

                        if (data == null || data.getData() == null || data.getData().getList() == null) {

                            baseRefreshLayout.resultLoadData(items, new ArrayList<>(),
                                    1);
                        } else {

                            newData = data;
                            getSpecialData(1);
                        }
                    }


                    @Override
                    public void onJsonSuccess(int statusCode, String message, String t) {

                        baseRefreshLayout.resultLoadData(items, null,
                                null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null,
                                null);
                    }
                });
    }

    /**
     * Each field is set by one request and read by updateHomeData, and all keep their values
     * across refreshes. Only gameBeanList is overwritten (with null) when its request returns
     * nothing, so other sections can be rebuilt from an earlier refresh's data.
     */
    HomePage1Data.DataBean homePage1Data;
    GameBeanList gameBeanList;
    GameBeanList1 newData;
    SpecialListBean specialListBean;

    /**
     * Rebuilds every row from the stored fields in a fixed order: banner, notices, top options,
     * new games, recommended games, booking games, then specials. For example, homepage data with
     * banners and new games but no notices, no recommendations, no bookings and no specials yields
     * 5 rows: TjAdTop, Object, SplitLine, TjColumnHead(3, 2), TjNewGameBook.
     */
    private void updateHomeData() {
        Items rows = new Items();
        if (homePage1Data != null) {
            //广告区
            if (homePage1Data.getHometopper() != null && homePage1Data.getHometopper().getList() != null && homePage1Data.getHometopper().getList().size() > 0) {
                rows.add(new TjAdTop(homePage1Data.getHometopper().getList()));
            } else {
                // When homepage data exists, a banner row is added even with no banners, so the
                // top slot is always present.
                rows.add(new TjAdTop(new ArrayList<>()));
            }

            //公告
            if (homePage1Data.getTexthome() != null && homePage1Data.getTexthome().getList() != null && homePage1Data.getTexthome().getList().size() > 0) {
                rows.add(new TjAdText(homePage1Data.getTexthome().getList()));

            }

            //顶部选项
            rows.add(new Object());
            if (homePage1Data.getNewgame() != null && homePage1Data.getNewgame().getList() != null && homePage1Data.getNewgame().getList().size() > 0) {
                rows.add(new SplitLine());
                rows.add(new TjColumnHead(3, 2));
                rows.add(new TjNewGameBook(homePage1Data.getNewgame()));

            }
            if (homePage1Data.getNewrmd() != null && homePage1Data.getNewrmd().getList() != null && homePage1Data.getNewrmd().getList().size() > 0) {
                rows.add(new SplitLine());
                rows.add(new TjColumnHead(16, 2));
                rows.add(new TjNewGameBook1(homePage1Data.getNewrmd()));
            }
        }

        // The booking section is added only after getYuy has stored a usable list.
        if (gameBeanList != null) {
            rows.add(new SplitLine());
            rows.add(new TjColumnHead(17, 2));
            rows.add(gameBeanList);
        }


        if (specialListBean != null) {
            // Each special entry adds a SplitLine, the entry itself, one row per game, then an
            // ImgBean from its image and icon_app_id; one entry with 3 games gives 6 rows. If an
            // entry has a null game list, the exception ends the loop, and rows already added,
            // including part of that entry, are kept.
            try {
                for (int i = 0; i < specialListBean.getData().getList().size(); i++) {
                    rows.add(new SplitLine());
                    rows.add(specialListBean.getData().getList().get(i));
                    SpecialListBean.DataBean.ListBeanX.GameListBean gameList = specialListBean.getData().getList().get(i).getGame_list();

                    for (int j = 0; j < gameList.getList().size(); j++) {
                        rows.add(gameList.getList().get(j));
                    }
                    rows.add(new ImgBean(specialListBean.getData().getList().get(i).getImage(), specialListBean.getData().getList().get(i).getIcon_app_id()));
                }
            } catch (Exception e) {
                Log.d("xxx", "xx");
            }


        }

        // Clearing first means the rebuilt rows replace the list rather than being appended after
        // the old ones.
        items.clear();
        baseRefreshLayout.resultLoadData(items, rows,
                1);
    }


    /**
     * Clicks arrive from the debouncing listeners set up in the binding class.
     */
    @OnClick({R.id.ib_goto_msg, R.id.tv_game_search
            , R.id.ib_down_manager, R.id.mean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_goto_msg:
                MessageCenterActivity.start(mContext);
                break;
            // Casts the host to MainActivity to open its drawer, so hosting this fragment in any
            // other activity throws ClassCastException here.
            case R.id.mean:
                ((MainActivity) getActivity()).drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(mContext, "game");
                break;
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(mContext);
                break;
            default:
                break;

        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. A flag of 2 in either
     * message field shows the red dot; anything else hides it with INVISIBLE, which keeps its
     * layout space. A sys_newmsg of 101 resets the avatar to the default image, and 102 reloads it
     * from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && (event.getAct_newmsg() == 2 || event.getSys_newmsg() == 2)) {
            iv_redPoint.setVisibility(View.VISIBLE);
        } else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
        if (event != null && event.getSys_newmsg() == 101) {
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


    @Override
    protected void onDestroyViewLazy() {
        // The guard makes teardown skip unregistering when this fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistration comes before super so no event is delivered during the rest of the view
        // teardown.
        super.onDestroyViewLazy();
    }

    /**
     * Posts an empty BaseRequestBean, serialized to JSON, to user/detail, and passes the builder's
     * auth key to the callback so it can decode the reply. On success the portrait is loaded into
     * mean, with the default head image as the placeholder. Toasts and the loading dialog are
     * switched off, so the refresh is silent.
     */
    public void updateData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                GlideDisplay.display(mean, data.getPortrait(), R.mipmap.quwei_head);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"),
                httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Reloads the avatar on every lazy resume, so a portrait changed elsewhere shows when the user
     * returns.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        updateData();
    }

}
