/*
 * Loads the games for one type and category id from "game/list" page by page into a
 * pull-to-refresh list. newInstance packs the type, the id and the optional special into
 * arguments, and onCreate copies them into fields. The lazy view setup then wires the refresh
 * helper, which asks getPageData for each page. getPageData turns the fields into request
 * parameters, and its callbacks pass every outcome back to the helper together with the shared
 * items list the adapter renders.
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
import com.quasanex.app.huov7.provider.GameItemViewProvider;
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
 * Paged game list chosen by type, and filtered by the id that is sent as "game_type" and, when
 * given, by a special's id ("special_id"). GameListActivity hosts it.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /** The online games of the type (GameFirstClassifyFragment in FenleiActivity). */
    public static final int TYPE_ONLINE = 2;
    /** The BT games of the type (BTGameFirstClassifyFragment). */
    public static final int TYPE_BT = 3;
    /**
     * Package-private like the bound views; it is only assigned in setupUI, so it stays null until
     * the view is first created.
     */
    BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The adapter's backing list; each result callback passes this same instance to the helper.
     */
    private Items items = new Items();
    private int type;
    private int id;
    private String special;


    public static GameListFragment newInstance(int type, int id, String special) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        // Stored under "ids", not "id"; onCreate reads the same key.
        args.putInt("ids", id);
        args.putString("special", special);

        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so arguments must be set, as newInstance
        // does; a missing "type" or "ids" key reads as 0.
        type = getArguments().getInt("type");
        id = getArguments().getInt("ids");
        // Null when newInstance was given null, which later leaves special_id out of the request.
        special = getArguments().getString("special");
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
        // Only GameBean is registered, matching the rows the callbacks put into items.
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider(false));
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        // Adapter and listener are set before refresh() is called, so the helper has both when the
        // first load is asked for.
        baseRefreshLayout.refresh();

    }

    @Override
    public void getPageData(final int requestPageNo) {

        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        // Type 0 and type 1 send head_type and category 1, TYPE_ONLINE and TYPE_BT category 2 and
        // 3. Any other type filters by game_type alone.
        if (type == 0) {
            httpParams.put("head_type", 4);
            httpParams.put("category", 1);
        } else if (type == 1) {
            httpParams.put("head_type", 1);
            httpParams.put("category", 1);
        } else if (type == TYPE_ONLINE || type == TYPE_BT) {
            httpParams.put("category", type);
        }

        // Sent after the type-specific keys whatever the type; an id missing from the arguments
        // goes out as 0.
        httpParams.put("game_type", id);
        if (special != null) {
            httpParams.put("special_id", special);
        }
        httpParams.put("page", requestPageNo);
        // Page size; onDataSuccess divides the total count by the same 20, so the two must change
        // together.
        httpParams.put("offset", 20);

        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {


                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // Whole pages rounded up: a count of 41 gives 41 / 20.0 = 2.05, so 3
                            // pages.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / (double) 20);
                            baseRefreshLayout.resultLoadData(items, data.getData().getList(), pageCount);
                        } else {
                            // A reply with no list counts as an empty page, with the page count
                            // set one below the requested page, e.g. 0 when page 1 was asked for.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<GameBean>(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Same as onFailure: null rows and a null page count, unlike the
                        // empty-list path above, which still reports a count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
