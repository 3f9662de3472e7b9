/*
 * Lists news articles one page at a time for the type and game id given to newInstance.
 * onCreateViewLazy builds the list, wraps the swipe layout in an MVCSwipeRefreshHelper, registers
 * this fragment as its AdvRefreshListener and starts a refresh. getPageData, the listener
 * callback, requests one page and hands each reply to resultLoadData together with the shared
 * items list that the adapter reads.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.Items;

/** The news articles of one type and game (type "3": the 攻略 tab); a tapped article opens its page. */
public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Sent as offset on every request, and used to turn the total article count into a page count.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The same list goes to the adapter and to every resultLoadData call.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;

    /**
     * getPageData reads both values back from the arguments, so the fragment has to be created
     * through this factory.
     */
    public static NewsListFragment newInstance(String type, String gameId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("gameId", gameId);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_tab_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        // Created once per view and captured by the adapter below, which formats every row's date
        // with it.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        refreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swipe_refresh), "暂无攻略");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_news, items) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                final NewsListBean.NewsBean news = (NewsListBean.NewsBean) item;
                holder.setText(R.id.tv_title, news.getTitle())
                        .setText(R.id.tv_time, dateFormat.format(new Date(news.getCreate_time() * 1000)));
                holder.itemView.setOnClickListener(v -> WebViewActivity.start(v.getContext(), news.getTitle(),
                        AppApi.getUrl("news/webdetail/" + news.getId())));
            }
        });
        // Called only after the adapter and listener are set, so the first load has somewhere to
        // deliver its data.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("type", getArguments().getString("type"));
        params.put("gameid", getArguments().getString("gameId"));
        // page comes from the refresh helper, and PAGE_SIZE goes as offset, the number of articles
        // per page.
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean data) {
                // The page count is the total rounded up: 45 articles give (45 + 19) / 20 = 3
                // pages, 40 give 2, and 0 give 0.
                refreshLayout.resultLoadData(items, data.getData().getList(), (data.getData().getCount() + PAGE_SIZE - 1) / PAGE_SIZE);
            }

            @Override
            public void onJsonSuccess(int code, String msg, String strResult) {
                // Here and in onFailure the helper gets null data and a null page count.
                refreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strResult) {
                refreshLayout.resultLoadData(items, null, null);
            }
        });
    }
}
