/*
 * Builds a discovery list from the game/speciallist endpoint, five specials per page in category
 * 4. setupUI registers a row provider for each model class, then starts a refresh. The helper
 * calls getPageData, which forwards to getSpecialData. A non-empty reply is kept in
 * specialListBean, and updateHomeData flattens it into rows, clears items and hands the rows back
 * with a page count of 1. An empty or incomplete reply hands back no rows.
 */
package com.quasanex.app.huov8.ui.singlegame;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.HTopoptionViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.model.TjNewGameBook1;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjGameBookViewProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.app.huov8.ui.fragment.ImgBean;
import com.quasanex.app.huov8.ui.fragment.ImgProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 首页发现界面
 */
public class FaXianFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * banner图的宽高比
     */
    public static final float BANNER_WH_RATA = 2.14f;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private BaseRefreshLayout baseRefreshLayout;
    Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;
    private LinearLayoutManager layoutManager;
    SpecialListBean specialListBean;

    HomePage1Data.DataBean homePage1Data;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);


        setContentView(R.layout.tuijian);
        setupUI();

    }

    private void setupUI() {
        // The helper wraps swrefresh and is created first, because TjColumnHeadViewProvider below
        // is constructed with it.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        // The adapter wraps items, the same list that updateHomeData clears and passes to
        // resultLoadData.
        multiTypeAdapter = new MultiTypeAdapter(items);
        // applyGlobalMultiTypePool adds MultiType's globally registered providers to this adapter
        // before the local registrations.
        multiTypeAdapter.applyGlobalMultiTypePool();
        TjAdTopViewProvider tjAdTopViewProvider = new TjAdTopViewProvider();
        multiTypeAdapter.register(TjAdTop.class, tjAdTopViewProvider);
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjAdText.class, new TjAdTextViewProvider());
        multiTypeAdapter.register(AdImage.class, new AdImageViewProvider());

        multiTypeAdapter.register(Object.class, new HTopoptionViewProvider(getActivity()));          //首页正装顶部

        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(TjNewGameBook1.class, new TjGameBookViewProvider());
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
        multiTypeAdapter.register(SpecialListBean.DataBean.ListBeanX.class,new SpecialListProvider());
        multiTypeAdapter.register(ImgBean.class,new ImgProvider());
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        multiTypeAdapter.notifyDataSetChanged();
        // The listener and adapter are set before refresh() so that the first load can reach
        // getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    /**
     * Only the special list is loaded, and the requested page number is passed straight through.
     */
    @Override
    public void getPageData(int requestPageNo) {



        getSpecialData(requestPageNo);
    }
    private void getSpecialData(final int pageNo) {

        HttpParams params = AppApi.getCommonHttpParams("game/speciallist");

        params.put("page", pageNo);
        params.put("offset", 5);
        params.put("category", 4);

        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {


            @Override
            public void onDataSuccess(SpecialListBean data) {
                // All four checks must pass; a count of 0 counts as empty even when a list is
                // present.
                if (data != null && data.getData() != null && data.getData().getCount() > 0 && data.getData().getList() != null) {

                    // Stored in a field because updateHomeData reads specialListBean rather than
                    // taking a parameter.
                    specialListBean = data;

                    updateHomeData();
                } else {
                    //仅用来使一页能加载完成，不让上拉无限循环加载
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), 1);
                }

            }

        });
    }


    /**
     * Each special becomes a SplitLine, the special row itself, one row per game in its game_list,
     * and an ImgBean built from its image and icon_app_id. For example, two specials with 3 and 2
     * games give 6 + 5 = 11 rows.
     */
    private void updateHomeData() {


        Items rows = new Items();

        if (specialListBean != null) {
            try {
                for (int i = 0; i < specialListBean.getData().getList().size(); i++) {

                    rows.add(new SplitLine());
                    rows.add(specialListBean.getData().getList().get(i));

                    SpecialListBean.DataBean.ListBeanX.GameListBean gameList = specialListBean.getData().getList().get(i).getGame_list();
                    for (int m = 0; m < gameList.getList().size(); m++) {
                        rows.add(gameList.getList().get(m));
                    }

                    rows.add(new ImgBean(specialListBean.getData().getList().get(i).getImage(),specialListBean.getData().getList().get(i).getIcon_app_id()));
                }
            } catch (Exception e) {
                // Any exception, such as a missing game_list, ends the loop, and the rows added
                // before it are still handed over.
                Log.d("xxx","xx");
            }

        }

        // items is emptied before the new rows are handed over, so each reply replaces the list
        // rather than adding to it, whatever page was requested. The page count of 1 is the same
        // value the empty branch passes.
        items.clear();
        baseRefreshLayout.resultLoadData(items, rows, 1);

    }




}
