/*
 * Builds the recommendation feed for a single-game home screen and keeps a companion fragment's
 * banner and scrolling text in step with it. The pull-to-refresh helper calls getPageData. For
 * page 1, getPageData fetches homepage/solo, stores the result and rebuilds the feed at once, then
 * fetches game/speciallist and rebuilds again so topic sections follow the home rows.
 * updateHomeData is the one place the list is assembled. It merges the two stored responses into a
 * fresh Items list, swaps that into the adapter's backing list, and pushes banner and text data to
 * the host activity's kaifuFragment.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.HTopoptionViewProvider1;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjGameType;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.model.TjNewGameBook1;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjGameBookViewProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.app.huov8.ui.btgame.BTGameActivity;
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

public class TuiJianFragment extends AutoLazyFragment implements AdvRefreshListener {


    /**
     * Backing list handed to the adapter. The field is never reassigned: updateHomeData clears it
     * and passes it to resultLoadData together with the new rows, so the adapter keeps the same
     * list object.
     */
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private LinearLayoutManager layoutManager;
    int pageIndex = 0;
    /**
     * Last successful homepage/solo payload. It is kept between requests so the rebuild that
     * follows the topic request still includes the home rows.
     */
    HomePage1Data.DataBean homePage1Data;
    /**
     * Last topic response that had a positive count and a list. An empty topic answer on page 1
     * leaves the previous value in place, so earlier topics are rebuilt again.
     */
    SpecialListBean specialListBean;
    public static final float BANNER_WH_RATA = 2.14f;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.tuijian);
        setupUI();
    }

    private void setupUI() {


        // Paging goes through this helper. This fragment is set as its listener further down, and
        // every response path reports back to it through resultLoadData.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.applyGlobalMultiTypePool();
        // Each model class that updateHomeData places in the list is paired here with a view
        // provider. The column-head provider is given the refresh helper.
        multiTypeAdapter.register(TjGameType.class, new HTopoptionViewProvider1(getActivity()));
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(TjNewGameBook1.class, new TjGameBookViewProvider());

        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());

        multiTypeAdapter.register(ImgBean.class,new ImgProvider());
        multiTypeAdapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());


        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());


        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        multiTypeAdapter.notifyDataSetChanged();

        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // Listener and adapter are both attached before refresh() starts the first load.
        baseRefreshLayout.refresh();



    }



    /**
     * 二个接口，一个加载新数据，一个加载更多数据
     * @param requestPageNo
     */
    @Override
    public void getPageData(final int requestPageNo) {
        pageIndex = 0;

        // Only page 1 sends a request. For any other page number this method returns without
        // calling resultLoadData.
        if(requestPageNo == 1){
            HttpParams params = AppApi.getCommonHttpParams("homepage/solo");

            NetRequest.request(this)
                    .setParams(params)
                    .send(AppApi.getUrl("homepage/solo"), new HttpJsonCallBackDialog<HomePage1Data>() {
                        @Override
                        public void onDataSuccess(HomePage1Data data) {
                            if (data != null && data.getData() != null) {


                                homePage1Data = data.getData();
                                // The feed is published here with home data only, and again when
                                // getSpecialData finishes, so the list appears before the topic
                                // request returns.
                                updateHomeData();


                                // requestPageNo is always 1 here, so getSpecialData stores its
                                // result and rebuilds the whole feed rather than appending to it.
                                getSpecialData(requestPageNo);

                            } else {
                                // A missing payload still reports back to the helper with the
                                // current rows, no new rows and a page count of 1.
                                baseRefreshLayout.resultLoadData(items, null, 1);
                            }
                        }

                        @Override
                        public void onJsonSuccess(int statusCode, String holdTime,
                                                  String headers) {
                            // onJsonSuccess and onFailure both report no new rows and a null page
                            // count.
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg, String headers) {
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }
                    });


        }

    }


    private void getSpecialData(final int page) {
        // While the swipe indicator is still showing, no topic request is sent, and the feed stays
        // as it was last built.
        if (swrefresh.isRefreshing()) {
            return;
        }else{
            pageIndex = 0;
            HttpParams params = AppApi.getCommonHttpParams("game/speciallist");
            // Asks for topic page page, five topics per page, in category 1.
            params.put("page", page);
            params.put("offset", 5);
            params.put("category", 1);

            NetRequest.request(this)
                    .setParams(params)
                    .send(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {
                        @Override
                        public void onDataSuccess(SpecialListBean data) {
                            // A response is used only when count is above zero and the list is
                            // present. Otherwise page 1 rebuilds with the previously stored
                            // topics, and later pages report an empty list.
                            if (data != null && data.getData() != null && data
                                    .getData().getCount()>0 && data.getData().getList() != null ) {
                                if (page == 1){
                                    specialListBean = data;
                                    updateHomeData();
                                } else {
                                    // This local Items shadows the field, which is why the field
                                    // is reached through TuiJianFragment.this. Later pages append
                                    // topic beans only, without the dividers, game rows and image
                                    // rows that page 1 builds.
                                    Items items = new Items();
                                    items.addAll(data.getData().getList());
                                    baseRefreshLayout.resultLoadData(TuiJianFragment.this.items,
                                            items, 1);
                                }

                            } else {
                                if (page == 1){
                                    updateHomeData();
                                } else {
                                    baseRefreshLayout.resultLoadData(TuiJianFragment.this.items,
                                            new ArrayList(), 1);
                                }
                            }
                        }



                    });
        }

    }

    private void updateHomeData() {


        // Rows are collected in a new list first, so the adapter's list is touched only once, at
        // the end.
        Items items = new Items();

        if(homePage1Data != null){



            // A non-empty game type list adds one TjGameType row carrying the whole payload,
            // followed by a divider.
            if(homePage1Data.getGame_type()!=null && homePage1Data.getGame_type()!=null && homePage1Data.getGame_type().size()>0){
                items.add(new TjGameType(homePage1Data));
                // 游戏5分类 分割线
                items.add(new SplitLine());

            }



            // The host must be a BTGameActivity whose kaifuFragment is already set. Banner and
            // scrolling text are shown there, not in this list.
            MainKaifuFragment kaifuFragment = ((BTGameActivity) getActivity()).kaifuFragment;

            if(homePage1Data.getHometopper()!=null && homePage1Data.getHometopper().getList()!=null
                    && homePage1Data.getHometopper().getList().size()>0){
                kaifuFragment.setConvenientBanner(new TjAdTop(homePage1Data.getHometopper().getList()));


            }else{


                // With no banner entries, an empty TjAdTop is still sent, so the companion always
                // receives a banner object. The text branch below sends null instead.
                kaifuFragment.setConvenientBanner(new TjAdTop(new ArrayList<>()));

            }

            if(homePage1Data.getTexthome()!=null && homePage1Data.getTexthome().getList()!=null
                    && homePage1Data.getTexthome().getList().size()>0){

                // The text entries go to the companion fragment; only a divider for them is added
                // to this list.
                kaifuFragment.setAdText(new TjAdText(homePage1Data.getTexthome().getList()));
                // 滚动消息
                items.add(new SplitLine());

            }else{
                kaifuFragment.setAdText(null);
            }

            // Newest-server section: a column head, then one TjNewGameBook row that holds the
            // whole newgame block.
            if(homePage1Data.getNewgame()!=null && homePage1Data.getNewgame().getList()!=null
                    && homePage1Data.getNewgame().getList().size()>0){
// 最新开服 标题
                items.add(new TjColumnHead(3, 1));
                // 最新开服
                items.add(new TjNewGameBook(homePage1Data.getNewgame()));
            }

            // This section starts with a divider and wraps the whole newrmd block in a single
            // TjNewGameBook1 row.
            if(homePage1Data.getNewrmd()!=null && homePage1Data.getNewrmd().getList()!=null
                    && homePage1Data.getNewrmd().getList().size()>0){

                items.add(new SplitLine());

                items.add(new TjColumnHead(16, 1));

                items.add(new TjNewGameBook1(homePage1Data.getNewrmd()));

            }





        }
        if(specialListBean!=null){
                   try{

                       // Each topic expands to a divider, the topic bean, one row per game in its
                       // game_list, and an image row. A topic with 3 games therefore adds 6 rows.
                       for (int i=0;i<specialListBean.getData().getList().size();i++){

                           items.add(new SplitLine());



                           items.add(specialListBean.getData().getList().get(i));

                           SpecialListBean.DataBean.ListBeanX.GameListBean gameList = specialListBean.getData().getList().get(i).getGame_list();
                           for (int j=0;j<gameList.getList().size();j++){
                               items.add(gameList.getList().get(j));
                           }

                           items.add(new ImgBean(specialListBean.getData().getList().get(i).getImage(),specialListBean.getData().getList().get(i).getIcon_app_id()));


                       }

                   }catch (Exception e){
                       // An exception anywhere in the loop ends it. Rows added before the
                       // exception stay in the list, so a partly built topic can be shown.
                       Log.d("xxx","xx");

                   }

        }



        // The old rows are dropped before resultLoadData receives the new ones, and every rebuild
        // reports a page count of 1.
        this.items.clear();
        baseRefreshLayout.resultLoadData(this.items, items, 1);
    }


}
