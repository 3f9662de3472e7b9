/*
 * Lists the member's messages of one type, page by page, through a swipe-refresh helper. onCreate
 * builds the list and its adapter, registers this activity as the helper's page listener and calls
 * refresh(), and the helper asks this listener for pages through getPageData. Each response goes
 * back to the helper through resultLoadData, together with the page count. The helper and the
 * adapter share the items list, so rows change only through resultLoadData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageListBean;
import com.quasanex.app.huov7.provider.MessageViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The member's messages of one type (1 activity, 2 system), paged. Reading the first page marks
 * them read on the backend, so the next user/detail no longer reports the type unread.
 */
public class MessageActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Rows shown by the adapter; resultLoadData receives this list on every response so the helper
     * can fill it.
     */
    private final Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private int type;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MessageActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // A missing extra falls back to 2, so the title reads as system messages; only a type of 1
        // gets the activity title.
        type = getIntent().getIntExtra("type", 2);
        ((TextView) findViewById(R.id.tv_titleName)).setText(type == 1 ? R.string.msg_active : R.string.msg_system);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MessageListBean.Message.class, new MessageViewProvider());
        // The adapter goes to the helper, not straight to the RecyclerView. The listener is set
        // before refresh() so the first load reaches getPageData.
        baseRefreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        baseRefreshLayout.setAdapter(adapter);
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("message/list");
        params.put("type", type);
        params.put("page", requestPageNo);
        // Pages of 20 rows. The page count below divides by the same 20, so the two values must
        // change together.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("message/list"), new HttpJsonCallBackDialog<MessageListBean>() {
            @Override
            public void onDataSuccess(MessageListBean data) {
                // The empty label depends on the total count, not on this page: a count of 0 shows
                // it, and any other count hides it.
                findViewById(R.id.tv_empty).setVisibility(data.getData().getCount() == 0 ? View.VISIBLE : View.GONE);
                // Page count by rounding up: a count of 45 gives ceil(2.25) = 3 pages, and a count
                // of 0 gives 0.
                baseRefreshLayout.resultLoadData(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                super.onJsonSuccess(code, msg, body);
                // A response that doesn't reach onDataSuccess still calls resultLoadData, with no
                // list and no count, so the helper can end this load; onFailure does the same.
                baseRefreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                super.onFailure(errorNo, strMsg, body);
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }
}
