/*
 * Shows paged trusteeship records fetched with status 3, each followed by its apply entries and a
 * divider, using the same swipe-refresh paging as Trusteeship1Activity. It reuses the
 * activity_myorder layout and sets the title text itself. The adapter has one provider for records
 * and one for apply entries. No provider is registered here for SplitLine, so its rows rely on the
 * global pool applied in setupUI.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyOrderBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Trusteeship2Activity extends ImmerseActivity implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    /**
     * Holds the flattened rows of one page (records, apply entries and dividers), cleared before
     * each fill.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.text)).setText("已经托管");
        setupUI();
    }

    private void setupUI() {

        this.baseRefreshLayout =
                new MVCSwipeRefreshHelper(swrefresh);

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(
                MyOrderBean.DataBean.ListBean.class,
                new MyorderItemViewProvider());

        multiTypeAdapter.register(MyOrderBean.DataBean.ListBean.ApplyBean.class,
                new MyorderItemViewProvider2());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();

        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        //自动加载
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int pageNo) {
        getAccountData(pageNo);
    }

    /**
     * 分页请求已托管列表(status = 3)，每项后接其申请记录和分隔线
     */
    private void getAccountData(final int page) {
        HttpParams hpDetail = AppApi.getCommonHttpParams("manage/unilist");
        hpDetail.put("page", page);
        // Ten records per page; the same 10 is the divisor for page_count below.
        hpDetail.put("offset", 10);
        hpDetail.put("status", 3);
        NetRequest.request(this)
                .setParams(hpDetail).send(AppApi.getUrl("manage/unilist"), new HttpJsonCallBackDialog<MyOrderBean>() {
            @Override
            public void onDataSuccess(MyOrderBean data) {
                if (data != null && data.getData() != null
                        && data.getData().getList() != null) {
                    pageItems.clear();
                    // Each record is followed by its apply entries and a SplitLine, so two records
                    // with one and zero applies give five rows: record, apply, line, record, line.
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        MyOrderBean.DataBean.ListBean bean = data.getData().getList().get(i);
                        pageItems.add(bean);
                        for (int j = 0; j < bean.getApply().size(); j++) {
                            // setPos stores the record's index within this page only, so on page 2
                            // the first record's applies again get 0.
                            bean.getApply().get(j).setPos(i);
                            pageItems.add(bean.getApply().get(j));
                        }
                        pageItems.add(new SplitLine());

                    }
                    // Pages are counted from the server's record count rather than from rows, so a
                    // count of 25 gives 3 pages however many apply rows are added.
                    int page_count = (int) Math.ceil((double) data.getData().getCount() / 10);
                    baseRefreshLayout.resultLoadData(items, pageItems, page_count);
                } else {
                    // With no data, page - 1 is reported as the page count, as in
                    // Trusteeship1Activity.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // A non-data reply passes an empty list with no page count; onFailure below passes
                // null for the list as well.
                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onFailure(int NetworkErrorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
