/*
 * Lists the games open for reservation in a swipe-to-refresh list. setupUI wraps swrefresh in an
 * MVCSwipeRefreshHelper, gives it a MultiTypeAdapter over items and this activity as its
 * AdvRefreshListener, then calls refresh(). getPageData, the listener callback, requests one page
 * of game/list. Each response is passed back through resultLoadData with items and a total page
 * count, or with nulls when there is no usable result. The back arrow closes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov8.provider.ItemNewGameBookingViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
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
 * 预约列表(新游预约)
 */

public class GameBookListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setupUI. getPageData passes each page through it together with items.
     */
    BaseRefreshLayout baseRefreshLayout;
    /**
     * The list the adapter was built on; it is also passed to every resultLoadData call.
     */
    Items items = new Items();
    private MultiTypeAdapter multiTypeAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameBookListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_book_list);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("新游预约");
        // The title-down icon is shown here. Its clicks reach actionClick, which only acts on the
        // back arrow.
        ivTitleDown.setVisibility(View.VISIBLE);
        ivTitleDown.setImageResource(R.mipmap.icon_xinyoulibao);

        // The helper wraps swrefresh. The adapter and this listener are handed to it before refresh() is
        // called on it.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_game_divider));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // GameBean rows are paired with ItemNewGameBookingViewProvider, and every row that
        // getPageData adds is a GameBean.
        multiTypeAdapter.register(GameBean.class, new ItemNewGameBookingViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_title_down})
    public void actionClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    /**
     * Games open for reservation, soonest release first, 20 a page.
     */
    @Override
    public void getPageData(final int requestPageNo) {
        // head_type and booking are fixed filters sent with every page.
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("head_type", 5);
        params.put("booking", 1);
        // offset is the page size. It must match the 20.0 divisor below, or the page count will be
        // wrong.
        params.put("offset", 20);
        params.put("page", requestPageNo);
        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            // The total number of pages is count divided by 20, rounded up. For
                            // example, 45 games gives ceil(2.25) = 3, 40 gives 2, and 0 gives 0.
                            baseRefreshLayout.resultLoadData(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
                        } else {
                            // With no list, the reported total is one less than the requested page
                            // (2 for a request of page 3), which places the requested page beyond
                            // the total.
                            baseRefreshLayout.resultLoadData(items, new ArrayList<GameBean>(), requestPageNo - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String strMsg, String t) {
                        // A non-data JSON result passes a null list and a null page count, the
                        // same as a transport failure below.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
