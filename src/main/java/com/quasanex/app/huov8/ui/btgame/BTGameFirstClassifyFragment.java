package com.quasanex.app.huov8.ui.btgame;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.douquyouxi.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov8.ui.fragment.GameListFragment;

import java.util.ArrayList;
import java.util.List;

/** The BT分类 tab: the game types of the BT games; a type opens its BT games. */
public class BTGameFirstClassifyFragment extends AutoLazyFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LoadStatusView loadview;
    private final List<GameClassifyListModel.GameClassify> types = new ArrayList<>();
    private BaseQuickAdapter<GameClassifyListModel.GameClassify, BaseViewHolder> adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_bt_classify);
        adapter = new BaseQuickAdapter<GameClassifyListModel.GameClassify, BaseViewHolder>(R.layout.item_bt_classify, types) {
            @Override
            protected void convert(BaseViewHolder holder, GameClassifyListModel.GameClassify type) {
                holder.setText(R.id.tv_type, type.getTypename());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> GameListActivity.start(mContext,
                types.get(position).getTypename(), 0, 0, 0, 0, 0, null, types.get(position).getTypeid(), GameListFragment.TYPE_BT));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::loadTypes);
        loadview.setOnLoadRefreshListener(this::loadTypes);
        loadTypes();
    }

    private void loadTypes() {
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");
        params.put("category", 3);
        params.put("page", 1);
        params.put("offset", Integer.MAX_VALUE);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                swipeRefreshLayout.setRefreshing(false);
                types.clear();
                if (data.getData() != null && data.getData().getList() != null) {
                    types.addAll(data.getData().getList());
                }
                adapter.notifyDataSetChanged();
                loadview.showSuccess();
            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                onFailure(code, msg, body);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                swipeRefreshLayout.setRefreshing(false);
                loadview.showFail();
            }
        });
    }
}
