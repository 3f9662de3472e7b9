/*
 * Lists games for one server-opening category, fetched page by page from the game/list endpoint.
 * newInstance stores the category index in the arguments, and onCreate reads it back into type.
 * The refresh helper calls getPageData whenever it needs a page. Each response is fed back through
 * resultLoadData with a total page count derived from the server's item count, and empty or failed
 * responses are reported to the helper as well.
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.StartServerGameItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class KaifuTypeFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout baseRefreshLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;

    private MultiTypeAdapter multiTypeAdapter;
    private Items items = new Items();

    /**
     * Zero-based category index read from the arguments; it is sent to the server one-based.
     */
    private int type;

    public static KaifuTypeFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        KaifuTypeFragment fragment = new KaifuTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);
        setupUI();
    }

    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only StartServerGameBean rows are registered, so the list may hold that type alone.
        multiTypeAdapter.register(StartServerGameBean.class, new StartServerGameItemViewProvider());
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        getPageDataForStart(page);
    }

    /**
     * Loads one page of the server-opening game list.
     *
     * @param request_page page
     */
    private void getPageDataForStart(final int request_page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        // Page size is 20 here, and the same 20 is the divisor for total_page below, so the two
        // must change together.
        params.put("page", request_page);
        params.put("offset", 20);
        params.put("server", "2");
        // server_type is sent one-based
        int server_type = type + 1;
        // For example, type 0 goes out as server_type 1 and type 2 as 3.
        params.put("server_type", server_type);

        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<StartServerGameList>() {
                    @Override
                    public void onDataSuccess(StartServerGameList data) {
                        // A payload missing at any level counts as an empty page. Total pages is
                        // set to request_page - 1 (requesting page 3 reports 2), so the requested
                        // page lies past the last one.
                        if (null == data || null == data.getData() || null == data.getData().getList()) {
                            baseRefreshLayout.resultLoadData(items, new ArrayList<StartServerGameBean>(), request_page - 1);
                            return;
                        }
                        // Rounding up makes a partial last page count: a count of 45 gives 45 /
                        // 20.0 = 2.25, rounded to 3 pages, and a count of 40 gives exactly 2.
                        int total_page = (int) Math.ceil(data.getData().getCount() / 20.0);
                        baseRefreshLayout.resultLoadData(items, data.getData().getList(), total_page);
                    }

                    @Override
                    public void onJsonSuccess(int errorCode, String message, String result) {
                        // Handled the same way as onFailure below: null rows and a null total page
                        // count.
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String result) {
                        baseRefreshLayout.resultLoadData(items, null, null);
                    }
                });
    }
}
