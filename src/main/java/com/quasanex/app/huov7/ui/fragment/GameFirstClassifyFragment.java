/*
 * Loads every game type of the category stored in the arguments and shows them in a three-column
 * grid; tapping a type opens GameListActivity. onCreateViewLazy builds the views and then calls
 * loadTypes, which fetches game/gametype. Pull-to-refresh and the load-status retry both call
 * loadTypes again. A data response replaces the whole list, and any other outcome stops the
 * spinner and shows the failure state.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.douquyouxi.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.provider.SearchTypeViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The game types of one category (1 single-player, 2 online, 3 BT, as in game/list); a type opens its
 * games of the category in GameListActivity, whose list types 1 and GameListFragment.TYPE_ONLINE
 * filter by these categories.
 */
public class GameFirstClassifyFragment extends AutoLazyFragment implements SearchTypeViewBinder.IOnClickListener<GameClassifyListModel.GameClassify> {
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private LoadStatusView loadview;
    private SwipeRefreshLayout swrefresh;

    public GameFirstClassifyFragment() {
    }

    /**
     * Stores the category in the arguments, where loadTypes and itemClick read it; Bundle.getInt
     * returns 0 if the key is missing.
     */
    public GameFirstClassifyFragment(int category) {
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_classify);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        loadview = (LoadStatusView) findViewById(R.id.loadview);
        swrefresh = (SwipeRefreshLayout) findViewById(R.id.swrefresh);
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameClassifyListModel.GameClassify.class, new SearchTypeViewBinder(this));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        // The retry in the status view and the swipe refresh run the same load, so both reset the
        // list in the same way.
        loadview.setOnLoadRefreshListener(this::loadTypes);
        swrefresh.setOnRefreshListener(this::loadTypes);
        loadTypes();
    }

    private void loadTypes() {
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");
        params.put("category", getArguments().getInt("category"));
        params.put("page", 1);
        // Page 1 with an offset of Integer.MAX_VALUE asks for every type in one response, so this
        // list has no paging.
        params.put("offset", Integer.MAX_VALUE);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                // The refresh spinner is stopped on every outcome, both here and in onFailure.
                swrefresh.setRefreshing(false);
                // The list is cleared before adding, so a reload replaces rows instead of
                // appending. A missing data object or list leaves the grid empty but still shows
                // success.
                items.clear();
                if (data.getData() != null && data.getData().getList() != null) {
                    items.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();
                loadview.showSuccess();
            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                // Routed to onFailure, so this case also stops the spinner and shows the failure
                // view.
                onFailure(code, msg, body);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                swrefresh.setRefreshing(false);
                loadview.showFail();
            }
        });
    }

    @Override
    public void itemClick(GameClassifyListModel.GameClassify type) {
        // Opens the list titled with the type name and filtered by its type id and by this
        // fragment's category; the remaining filters are passed as 0 and null.
        GameListActivity.start(mContext, type.getTypename(), 0, 0, 0, 0, 0, null, type.getTypeid(), getArguments().getInt("category"));
    }
}
