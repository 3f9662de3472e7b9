/*
 * Shows a ranked game list for one of four ranking types, fetched from "game/list" twenty games
 * per page, with a title row above the first page. The type comes from newInstance's arguments.
 * The lazy view setup registers views for both games and title rows and wires the refresh helper,
 * and getPageData picks the request keys by type. Each successful page is assembled in pageItems,
 * with the title row first on page 1 only, and then passed to the helper together with the shared
 * items list.
 */
package com.quasanex.app.huov8.ui.fragment;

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

public class HotListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The adapter's backing list, holding both ListHeadBean and GameBean rows; each result
     * callback passes it to the helper.
     */
    private Items items = new Items();
    /**
     * pageItems is a scratch list reused for every page: it is cleared, filled, then handed to the
     * helper together with the shared items list.
     */
    private Items pageItems = new Items();
    private int type;
    BaseRefreshLayout baseRefreshLayout;


    public static HotListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HotListFragment fragment = new HotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check, so arguments must be set, as newInstance does; a missing type reads as 0.
        type = getArguments().getInt("type");
    }

    @Override
    protected void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);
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
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider(true));
        // Needed because page 1 puts a ListHeadBean in front of the games.
        multiTypeAdapter.register(ListHeadBean.class, new ListHeadViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }


    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        // Type 0 is the only type that also sends a category; types outside 0 to 3 send neither
        // key.
        if (type == 0) {
            httpParams.put("head_type", 7);
            httpParams.put("category", 2);
        } else if (type == 1) {
            httpParams.put("head_type", 1);
        } else if (type == 2) {
            httpParams.put("head_type", 2);
        } else if (type == 3) {
            httpParams.put("head_type", 3);
        }
        httpParams.put("page", requestPageNo);
        // Page size; it must equal the 20 used below to work out pageCount.
        httpParams.put("offset", 20);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {


                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Whole pages rounded up: a count of 50 gives 50 / 20.0 = 2.5, so 3
                            // pages.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / (double) 20);
                            // Cleared first so rows from an earlier page are not passed again.
                            pageItems.clear();
                            // Only the first page gets a title row; later pages carry games alone.
                            if (requestPageNo == 1) {
                                //判断每个不同的type 进行赋值
                                if (type == 0) {
                                    // The title goes in at index 0 of the just-cleared list, so
                                    // the games appended later follow it; a type outside 0 to 3
                                    // gets no title row.
                                    pageItems.add(0, new ListHeadBean(R.mipmap.wyb,
                                            "乐玩网游榜", "根据玩家口碑排行"));
                                } else if (type == 1) {
                                    pageItems.add(0, new ListHeadBean(R.mipmap.xzb,
                                            "乐玩下载榜", "根据玩家下载量排行"));
                                } else if (type == 2) {
                                    pageItems.add(0, new ListHeadBean(R.mipmap.rmb,
                                            "本周人气榜", "飙升最快的优质游戏"));
                                } else if (type == 3) {
                                    pageItems.add(0, new ListHeadBean(R.mipmap.soso,
                                            "乐玩搜索榜", "根据玩家搜索排行"));
                                }
                            }
                            // For page 1 of type 2, pageItems is now one title row followed by the
                            // returned games.
                            pageItems.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                        } else {
                            // A fresh empty list is passed here instead of pageItems, with a page
                            // count one below the requested page.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<GameBean>(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Null rows and a null page count, the same as onFailure.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }


}
