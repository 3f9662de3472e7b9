/*
 * Shows a paged, pull-to-refresh list of TXJLBean rows loaded from the "gold/record" endpoint.
 * onCreate sets the layout, binds the views, sets the title text and calls setupUI. setupUI
 * connects a refresh helper, a MultiType adapter over items, and this activity as the helper's
 * listener. Each page request goes from getPageData to getAccountData, and the result returns to
 * the helper through resultLoadData along with items. Clicking the title back button finishes the
 * activity.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TiXianJiLuActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * items is the list the adapter renders and goes into every resultLoadData call; pageItems is
     * a buffer reused for each response.
     */
    Items items=new Items();
    private Items pageItems=new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txjl_detail);
        // Binding follows setContentView so the views exist, and it comes before the title text
        // and setupUI, which both use bound fields.
        ButterKnife.bind(this);
        tvTitleName.setText("提现记录");
        setupUI();
    }
    private void setupUI() {
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter= new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // TXJLItemViewProvider draws each TXJLBean.DataBean.ListBean; no other row type is
        // registered.
        multiTypeAdapter.register(TXJLBean.DataBean.ListBean.class,new TXJLItemViewProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        // refresh() comes last, after the listener and adapter have been given to the helper.
        baseRefreshLayout.refresh();

    }
    @Override
    public void getPageData(int requestPageNo) {
        getAccountData(requestPageNo);
    }

    private void getAccountData(final int requestPageNo) {

        // Common params and the URL share the "gold/record" path, and the page number is added to
        // the params.
        HttpParams httpParams = AppApi.getCommonHttpParams("gold/record");
        httpParams.put("page", requestPageNo);
        NetRequest.request(this)
                .setParams(httpParams)
                .send(AppApi.getUrl("gold/record"), new HttpJsonCallBackDialog<TXJLBean>() {
                    @Override
                    public void onDataSuccess(TXJLBean data) {
                        if(data!=null&&data.getData()!=null&&data.getData().getList()!=null){

                            // Cleared so the buffer carries only this response's rows.
                            pageItems.clear();

                            pageItems.addAll(data.getData().getList());
                            // Uses 10 rows per page, rounded up: a count of 11 gives ceil(1.1) = 2
                            // pages.
                            int totalPage= (int) Math.ceil(data.getData().getCount()/10.0);
                            baseRefreshLayout.resultLoadData(items,pageItems,totalPage);
                        }else{
                            // If the data or list is missing, the total is the requested page
                            // minus one; a request for page 2 reports 1.
                            baseRefreshLayout.resultLoadData(items,new ArrayList(),requestPageNo-1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                        // Reports an empty list with no page total.
                        baseRefreshLayout.resultLoadData(items,new ArrayList(),null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        // Reports a null list and a null total, unlike the empty list from
                        // onJsonSuccess.
                        baseRefreshLayout.resultLoadData(items,null,null);
                    }

                });
    }
    /**
     * Bound to the title back button and closes this screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
