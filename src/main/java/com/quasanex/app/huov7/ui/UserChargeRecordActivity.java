/*
 * Lists the member's records of one type, page by page, through a swipe-refresh helper. onCreate
 * registers RecordViewProvider for PtbRecordBean.ListBean rows, hands the adapter to the helper
 * and calls refresh(). getPageData posts the type and page to user/ptb/record and returns the rows
 * and page count through resultLoadData. RecordViewProvider shows each row as its remark, amount
 * and formatted time.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PtbRecordBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The member's 逗币 records, page by page: type 0 the top-ups, 1 the spendings. */
public class UserChargeRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    private final Items items = new Items();
    private BaseRefreshLayout baseRefreshLayout;
    private int type;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, UserChargeRecordActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_charge_record);
        // Type 0 is the default and the only value titled as top-ups; any other value is titled as
        // spendings.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_titleName)).setText(type == 0 ? "充值记录" : "消费记录");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(PtbRecordBean.ListBean.class, new RecordViewProvider());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        baseRefreshLayout = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(adapter);
        // The listener and adapter are set before refresh(), so the first page reaches getPageData
        // and has an adapter to show in.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int requestPageNo) {
        HttpParams params = AppApi.getCommonHttpParams("user/ptb/record");
        params.put("type", type);
        // No offset is sent, so the server decides the page size; the page count below assumes 10
        // rows per page.
        params.put("page", requestPageNo);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("user/ptb/record"), new HttpJsonCallBackDialog<PtbRecordBean>() {
            @Override
            public void onDataSuccess(PtbRecordBean data) {
                // Rounds up: a count of 25 gives ceil(2.5) = 3 pages, and a count of 10 gives 1.
                baseRefreshLayout.resultLoadData(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 10.0));
            }

            @Override
            public void onJsonSuccess(int code, String msg, String body) {
                // Gives the helper no list and no count so the load still ends; onFailure does the
                // same.
                baseRefreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String body) {
                baseRefreshLayout.resultLoadData(items, null, null);
            }
        });
    }

    static class RecordViewProvider extends ItemViewProvider<PtbRecordBean.ListBean, RecordViewProvider.ViewHolder> {
        /**
         * One formatter per provider, shared by every row it binds. The pattern stops at minutes.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_ptb_record, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PtbRecordBean.ListBean item) {
            holder.remark.setText(item.getRemark());
            holder.ptb.setText(item.getPtb());
            // create_time is in seconds, and multiplying by 1000L gives the milliseconds that Date
            // expects; the long factor makes the product long. For example, 1500000000 s becomes
            // 1500000000000 ms.
            holder.time.setText(format.format(new Date(item.getCreate_time() * 1000L)));
        }

        /**
         * Looks up the three text views once per inflated row, so binding doesn't search the
         * layout again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView remark;
            final TextView ptb;
            final TextView time;

            ViewHolder(View itemView) {
                super(itemView);
                remark = itemView.findViewById(R.id.record_remark);
                ptb = itemView.findViewById(R.id.record_ptb);
                time = itemView.findViewById(R.id.record_time);
            }
        }
    }
}
