/*
 * Shows the BT game recommendation list, loaded through a refresh helper that wraps the swipe
 * layout and calls back into getPageData. That method fetches the home page data first and only
 * then a page of special topics, keeping each response in a field. updateHomeData merges both
 * fields into one flat Items list of section heads, game books, split lines, topic beans, their
 * games and images. A MultiTypeAdapter picks a view provider by item class, while banner and text
 * ads go to the parent BTGameFragment instead of the list.
 */
package com.quasanex.app.huov8.ui.btgame;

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
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.MainActivity;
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
 * Lazily created page that implements AdvRefreshListener, so the refresh helper can ask it for
 * pages.
 */
public class BTTuiJianFragment extends AutoLazyFragment
        implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared by the adapter and the refresh helper; each page-1 render clears it and
     * supplies a freshly built replacement.
     */
    Items items = new Items();
    public static final float BANNER_WH_RATA=2.14f;
    /**
     * Both responses are kept so that either callback can rebuild the list with the other's latest
     * result.
     */
    HomePage1Data.DataBean homePage1Data;//首页数据
    SpecialListBean specialListBean;//中间专题分页数据
    int loadIndex=0;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.tuijian);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout=new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter=new MultiTypeAdapter(items);
        // Adds the providers from the library's global pool, and the register calls below add the
        // ones for this list; every class placed into items needs a provider from one of the two.
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(baseRefreshLayout));
        multiTypeAdapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        multiTypeAdapter.register(TjNewGameBook1.class, new TjGameBookViewProvider());
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
        multiTypeAdapter.register(ImgBean.class, new ImgProvider());
        multiTypeAdapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());

        layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        multiTypeAdapter.notifyDataSetChanged();
        // The listener and adapter are attached before refresh(), so the helper has a page source
        // and a target before the first load starts.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        loadIndex=0;
        // Only page 1 sends a request; for any other page nothing is sent and nothing is reported
        // back to the helper.
        if (page==1){
            HttpParams params = AppApi.getCommonHttpParams("homepage/bt");
            NetRequest.request(this)
                    .setParams(params)
                    .send(AppApi.getUrl("homepage/bt"), new HttpJsonCallBackDialog<HomePage1Data>() {
                        @Override
                        public void onDataSuccess(HomePage1Data data) {
                            // With no body, the helper is told the load finished with null new
                            // data, and no topic request follows.
                            if (data == null || data.getData() == null) {
                                baseRefreshLayout.resultLoadData(items, null, 1);
                                return;
                            }
                            homePage1Data=data.getData();
                            // The home sections are rendered at once and the topics are fetched
                            // afterwards, so topics always follow the home sections when
                            // updateHomeData runs again.
                            updateHomeData();
                            getSpecialData(page);
                        }

                        @Override
                        public void onJsonSuccess(int statusCode, String strMsg, String t) {
                            // This callback and onFailure both report null data and a null page,
                            // and neither fetches topics.
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg, String t) {
                            baseRefreshLayout.resultLoadData(items, null, null);
                        }
                    });
        }
    }

    private void getSpecialData(final int page){
        // The fetch is skipped while the swipe indicator is still showing, leaving the list as
        // updateHomeData last built it from the home data alone.
        if(swrefresh.isRefreshing()){
            return;
        }
        loadIndex=0;
        HttpParams params = AppApi.getCommonHttpParams("game/speciallist");
        params.put("page",page);
        params.put("offset",5);
        params.put("category",3);
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {
                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        // With no topics, page 1 rebuilds the list from the home data and whatever
                        // specialListBean already holds, while other pages report an empty list.
                        if(data==null||data.getData()==null
                                ||data.getData().getCount()<=0||
                                data.getData().getList()==null){
                            if (page == 1) {
                                updateHomeData();
                            } else {
                                baseRefreshLayout.resultLoadData(items, new ArrayList(), 1);
                            }
                            return;
                        }
                        if(page==1){
                            specialListBean=data;
                            updateHomeData();
                        }else{
                            // The local Items shadows the field, so the field is named explicitly
                            // as the current list; only the topic beans are passed, without split
                            // lines, games or images.
                            Items items = new Items();
                            items.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(BTTuiJianFragment.this.items, items, 1);
                        }
                    }

                });
    }

    private void updateHomeData(){
        // The list is built fresh on each call. For example, text ads, new games, new
        // recommendations and one topic with two games give split line, head, book, split line,
        // head, book1, split line, topic, game, game, image, which is eleven items.
        Items items=new Items();
        if(homePage1Data!=null){
            // banner and text ads are shown by the parent BTGameFragment
            BTGameFragment fragment=(BTGameFragment)((MainActivity)getActivity()).pagerAdapter.getItem(1);
            if (homePage1Data.getHometopper() != null && homePage1Data.getHometopper().getList() != null
                    && homePage1Data.getHometopper().getList().size() > 0) {
                fragment.setConvenientBanner(new TjAdTop(homePage1Data.getHometopper().getList()));
            }else{
                // Missing banner entries still pass an empty TjAdTop, whereas missing text ads
                // pass null.
                fragment.setConvenientBanner(new TjAdTop(new ArrayList<>()));
            }
            if (homePage1Data.getTexthome() != null && homePage1Data.getTexthome().getList() != null
                    && homePage1Data.getTexthome().getList().size() > 0) {
                fragment.setAdText(new TjAdText(homePage1Data.getTexthome().getList()));
                // The leading split line appears only when text ads exist.
                items.add(new SplitLine());
            }else{
                fragment.setAdText(null);
            }
            if(homePage1Data.getNewgame() != null && homePage1Data.getNewgame().getList() != null
                    && homePage1Data.getNewgame().getList().size() > 0) {
                items.add(new TjColumnHead(3, 3));
                items.add(new TjNewGameBook(homePage1Data.getNewgame()));
            } if (homePage1Data.getNewrmd() != null && homePage1Data.getNewrmd().getList() != null
                    && homePage1Data.getNewrmd().getList().size() > 0) {
                // This check is separate from the new-game check, so either, both or neither
                // section can appear.
                items.add(new SplitLine());
                items.add(new TjColumnHead(19, 3));
                items.add(new TjNewGameBook1(homePage1Data.getNewrmd()));
            }
        }
        if(specialListBean!=null){
            // Any exception while walking the topics, such as a topic whose game list is null, is
            // caught and logged, and the items added before it stay in the list.
            try{
                for(int i=0;i<specialListBean.getData().getList().size();i++){
                    items.add(new SplitLine());
                    items.add(specialListBean.getData().getList().get(i));
                    SpecialListBean.DataBean.ListBeanX.GameListBean gameListBean=specialListBean.getData().getList().get(i).getGame_list();
                    for(int j=0;j<gameListBean.getList().size();j++){
                        items.add(gameListBean.getList().get(j));
                    }
                    // Each topic ends with an ImgBean built from its image and icon_app_id.
                    items.add(new ImgBean(specialListBean.getData().getList().get(i).getImage(),specialListBean.getData().getList().get(i).getIcon_app_id()));
                }

            }catch (Exception e){
                Log.d("xxx","xx");
            }

        }
        // The backing list is emptied and the rebuilt content is passed separately, so the helper
        // starts from an empty current list.
        this.items.clear();
        baseRefreshLayout.resultLoadData(this.items, items, 1);
    }

}
