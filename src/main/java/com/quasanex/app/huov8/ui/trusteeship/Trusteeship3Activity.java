/*
 * Shows the user's trusteeship orders for one fixed status as a paged list, with actions on each
 * apply row. The refresh helper calls getPageData, and getAccountData fetches ten orders per page.
 * It flattens each order into its order row, its apply rows and a SplitLine, then hands that page
 * and a page count back through resultLoadData. MyorderItemViewProvider3 draws the apply rows and
 * calls back into finishTs, which posts a finish or rate request. On a 200 code that callback
 * refreshes the list. Everything shares items, the list the adapter displays, so stored row
 * positions index into it.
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

import com.alibaba.fastjson.JSONObject;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyOrderBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Trusteeship3Activity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Backs the adapter and is passed to every resultLoadData call, which ties apply-row positions
     * to this list.
     */
    Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Scratch list reused for each fetched page; it is cleared at the start of every successful
     * parse.
     */
    private Items pageItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Must run before setupUI, which uses recyclerView and swrefresh as this binding fills
        // them in.
        ButterKnife.bind(this);

        ((TextView) this.findViewById(R.id.text)).setText("托管完成");
        setupUI();

    }

    private void setupUI() {
        // Handed to the apply-row provider; each method receives the clicked row's values as
        // arguments.
        MyorderItemViewProvider3.finishTs finishTs = new MyorderItemViewProvider3.finishTs() {


            @Override
            public void finishTs(final int pos, final int selectOrder, final int buyerId, final int sellerId, String name) {
                // The finish request is built and sent only after the user confirms in this
                // dialog.
                new CancelDialog(Trusteeship3Activity.this, "确认托管完成？").setListener(new CancelDialog.IListener() {
                    @Override
                    public void success(String reason) {
                        // pos is the order's row in items, the list shown, whichever page it came with.
                        MyOrderBean.DataBean.ListBean myOrderBean = (MyOrderBean.DataBean.ListBean) items.get(pos);
                        // Order id, game id, mg_mem_id and total price come from the order row at
                        // pos. selectOrder, buyer and seller come from the clicked apply row.
                        HttpParams params = AppApi.getCommonHttpParams("manage/order/finish");
                        params.put("main_order", myOrderBean.getId());
                        params.put("select_order", selectOrder);
                        params.put("buyer_id", buyerId);
                        params.put("seller_id", sellerId);
                        params.put("app_id", myOrderBean.getGameid());
                        params.put("mg_mem_id", myOrderBean.getMg_mem_id());
                        params.put("money", myOrderBean.getTotal_price());
                        NetRequest.request(this).setShowDialog(true).setParams(params)
                                .execute(AppApi.getUrl("manage/order/finish"), new HttpJsonCallBackDialog<JSONObject>() {

                                    @Override
                                    public void onDataSuccess(JSONObject data) {
                                        // Only a code of 200 counts as success and triggers a
                                        // reload. Any other code shows a failure toast and leaves
                                        // the list as it is.
                                        if (data.getInteger("code") == 200) {
                                            T.show(Trusteeship3Activity.this, "确认成功");
                                            // Reloads the list so the order shows its state after
                                            // the request.
                                            baseRefreshLayout.refresh();
                                        } else {
                                            T.show(Trusteeship3Activity.this, "确认失败");

                                        }
                                    }

                                    @Override
                                    public void onJsonSuccess(int errorNo, String strMsg, String t) {

                                        // This callback and onFailure reuse the list-loading
                                        // result call with the current items: an empty page list
                                        // here and null on failure. Either way the refresh helper
                                        // hears that the request ended.
                                        baseRefreshLayout.resultLoadData(items, new ArrayList(), null);

                                    }

                                    @Override
                                    public void onFailure(int errorNo, String strMsg, String t) {
                                        baseRefreshLayout.resultLoadData(items, null, null);
                                    }
                                });
                    }
                }).show();
            }

            @Override
            public void pinjia(int pos, int good, int buyerId, int selectOrder) {
                // Posts good, buyer_id and select_order to the rate endpoint.
                HttpParams params = AppApi.getCommonHttpParams("manage/order/rate");
                params.put("good", good);
                params.put("buyer_id", buyerId);
                params.put("select_order", selectOrder);
                NetRequest.request(this).setShowDialog(true).setParams(params)
                        .execute(AppApi.getUrl("manage/order/rate"), new HttpJsonCallBackDialog<JSONObject>() {

                            @Override
                            public void onDataSuccess(JSONObject data) {
                                if (data.getInteger("code") == 200) {
                                    T.show(Trusteeship3Activity.this, "评价成功");
                                    baseRefreshLayout.refresh();
                                } else {
                                    T.show(Trusteeship3Activity.this, "评价失败");

                                }
                            }

                            @Override
                            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String t) {
                                baseRefreshLayout.resultLoadData(items, null, null);
                            }
                        });

            }
        };
        // The helper wraps swrefresh and drives paging; the adapter draws straight from items.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Pulls the globally registered item types into this adapter ahead of the two local
        // registrations for order and apply rows.
        multiTypeAdapter.applyGlobalMultiTypePool();
        multiTypeAdapter.register(MyOrderBean.DataBean.ListBean.class, new MyorderItemViewProvider());
        multiTypeAdapter.register(MyOrderBean.DataBean.ListBean.ApplyBean.class, new MyorderItemViewProvider3(finishTs));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        // Listener and adapter are attached before refresh, so the load it starts can reach
        // getPageData and the shared items.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        getAccountData(page);
    }

    private void getAccountData(final int page) {

        HttpParams params = AppApi.getCommonHttpParams("manage/unilist");
        params.put("page", page);
        // A page size of 10, matched by the divide by 10.0 in the page count below.
        params.put("offset", 10);
        // The same status filter is sent with every page request.
        params.put("status", 4);
        NetRequest.request(this)
                .setParams(params).execute(AppApi.getUrl("manage/unilist"), new HttpJsonCallBackDialog<MyOrderBean>() {

            @Override
            public void onDataSuccess(MyOrderBean data) {
                // A response missing data or its list is treated as the end of the pages.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    pageItems.clear();
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        MyOrderBean.DataBean.ListBean ts = data.getData().getList().get(i);
                        pageItems.add(ts);
                        // Each order is followed by its apply rows and then a SplitLine, so one
                        // order takes 2 + apply-count rows.
                        for (int j = 0; j < ts.getApply().size(); j++) {
                            // Position is an offset plus the order row's index in this page. The
                            // offset is 0 on page 1, otherwise the current size of items. Example:
                            // with 12 rows already shown and the order at index 4 of pageItems,
                            // pos is 12 + 4 = 16.
                            ts.getApply().get(j).setPos((page == 1 ? 0 : items.size()) + pageItems.indexOf(ts));
                            pageItems.add(ts.getApply().get(j));
                        }
                        pageItems.add(new SplitLine());
                    }
                    // Rounds up: a count of 23 gives 23 / 10.0 = 2.3, so 3 pages.
                    int maxpage = (int) Math.ceil(data.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, maxpage);
                } else {
                    // With no list, the previous page is reported as the last, e.g. 2 when page 3
                    // came back empty.
                    baseRefreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {

                baseRefreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }

    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
