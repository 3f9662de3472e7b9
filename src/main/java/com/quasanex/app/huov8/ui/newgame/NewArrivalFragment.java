/*
 * Lists newly added games in a paged, pull-to-refresh list, filtered by a time range picked in
 * GetTimePopunWindow. MVCSwipeRefreshHelper drives paging: a refresh or a later page calls
 * getPageData with a page number, and each response goes back through resultLoadData with the
 * items list the MultiTypeAdapter shows. The chosen range is kept in type, sent as xinyou_select,
 * and changing it starts a full refresh.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class NewArrivalFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sx_rl)
    RelativeLayout sx_rl;
    /**
     * time is bound with core.base.R rather than the app's R, so that id must exist in the newg1
     * layout.
     */
    @BindView(core.base.R.id.time)
    TextView time;
    private MultiTypeAdapter multiTypeAdapter;
    BaseRefreshLayout baseRefreshLayout;
    /**
     * items backs the adapter and is passed to every resultLoadData call; pageItems is reused as a
     * buffer holding one response.
     */
    private Items items = new Items();
    private Items pageItems = new Items();
    /**
     * Current range code. It starts at 0, the popup's "一周内" option; 1 and 2 come from its other
     * two options.
     */
    int type = 0;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.newg1);
        // setupUI must run before the click handler fires, because the handler calls refresh on
        // the baseRefreshLayout created there.
        setupUI();
        sx_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing type makes the popup mark the current choice. On selection type is
                // updated before refresh, so the reloaded pages use the new filter.
                new GetTimePopunWindow(getActivity(), type).setListener(new GetTimePopunWindow.IListener() {
                    @Override
                    public void onSelected(String label, int selectedType) {
                        type = selectedType;
                        time.setText("上架时间：" + label);
                        baseRefreshLayout.refresh();
                    }
                }).show(sx_rl);
            }
        });
    }

    private void setupUI() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        // The adapter and listener are set on this helper before refresh starts the first load.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //设置Adapter
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(GameBean.class, new GameItemViewProvider(false));
        baseRefreshLayout.setAdapter(multiTypeAdapter);


        baseRefreshLayout.setAdvRefreshListener(this);

        // Starts the first load, which reaches getPageData.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("xinyou_select", type);
        params.put("head_type", 4);
        params.put("bt_net", 1);
        // offset is the page size sent, and the page count below divides by the same 20, so the
        // two must change together.
        params.put("offset", 20);
        params.put("page", requestPageNo);
        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(final GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // For example, a count of 45 gives ceil(45 / 20.0) = 3 pages, 40 gives
                            // 2 and 0 gives 0.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / 20.0);
                            // pageItems holds only this page, while items is the list the adapter
                            // shows.
                            pageItems.clear();
                            pageItems.addAll(data.getData().getList());
                            baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                        } else {
                            // With no usable list, an empty page is reported with a page count of
                            // 1.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<>(), 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String strMsg, String t) {
                        // onJsonSuccess and onFailure both pass null for the page and for the page
                        // count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
