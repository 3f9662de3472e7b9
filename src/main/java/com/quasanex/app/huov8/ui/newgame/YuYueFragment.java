/*
 * Shows a paged list of bookable games from the game/list endpoint, with a header row on the first
 * page, through a swipe-refresh helper. setupUI builds the adapter on the shared items list and
 * starts a refresh. The helper then calls getPageData with a page number, and each reply goes back
 * through resultLoadData together with items and a page count. pageItems is reused as the buffer
 * for each reply, so it is cleared before each fill.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.ListHeadBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.ListHeadViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class YuYueFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    private Items items = new Items();
    /**
     * pageItems holds the page just loaded (with the header on page 1), while items is the list the
     * adapter was built on.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before setupUI, which uses recyclerView and swrefresh from it.
        setContentView(R.layout.fragment_hot_list);
        setupUI();
    }

    private void setupUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter wraps the same items instance that every resultLoadData call below receives.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider(false));
        multiTypeAdapter.register(ListHeadBean.class, new ListHeadViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // The listener is registered before refresh() so that the first load can reach
        // getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();

    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("head_type",6);
        httpParams.put("bt_net",1);
        httpParams.put("booking",1);
        // offset is the page size, and 20 here must match the divisor used for pageCount below.
        httpParams.put("offset",20);
        httpParams.put("page",requestPageNo);

        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {

                //仅用来使一页能加载完成，不让上拉无限循环加载
                if(data !=  null && data.getData() != null && data.getData().getList() != null){
                    // The page count comes from the total: 45 games give ceil(45 / 20.0) = 3, and
                    // 40 give exactly 2. Dividing by 20.0 avoids integer division, which would
                    // give 2 for 45.
                    int pageCount = (int)Math.ceil(data.getData().getCount() / 20.0);
                    // Page 1 puts the header at index 0; the helper appends later pages to items.
                    pageItems.clear();
                    if (requestPageNo == 1) {
                        pageItems.add(0, new ListHeadBean(R.mipmap.yyph,"新游预约榜","根据玩家期待值排行"));
                    }
                    pageItems.addAll(data.getData().getList());
                    baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                }else{                                          //处理null数据,不让加载loading一直显示
                    // Reports one page fewer than was asked for and adds no new rows; for example,
                    // an empty reply for page 3 reports 2 pages.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), requestPageNo - 1);
                }
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strJson) {
                // No rows are built here. The helper receives items with null rows and a null page
                // count, the same call that onFailure makes.
                baseRefreshLayout.resultLoadData(items,null,null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
                baseRefreshLayout.resultLoadData(items,null,null);
            }

        });


    }
}
