/*
 * Shows goods from the "jifen/goods" endpoint in a two-column grid and the user's points balance
 * from "get_all_money". onCreateViewLazy inflates the layout, builds the grid and adapter in
 * setupUI, loads the list, and sets up the sort popup. Picking a sort stores the chosen order in
 * the type field and reloads the list. goodsList is shared by the adapter and the item click
 * handler: responses refill it in place, and taps read from it by position. onResumeLazy reloads
 * the balance each time the fragment resumes.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.ui.WelfareActivity1;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import core.base.R;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Shows the virtual goods ("type" 1) in a two-column grid. The list is fetched again whenever the
 * sort order changes, and the points balance is fetched again on every lazy resume.
 */
public class Integral2Fragment extends AutoLazyFragment {
    @BindView(R.id.time)
    TextView jifenText;
    @BindView(com.douquyouxi.R.id.recyclerView)
    RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    private ArrayList<IntegralBean.DataBean.ListBean> goodsList = new ArrayList<>();
    JifenAdapter2 adapter;
    @BindView(com.douquyouxi.R.id.sx_rl)
    RelativeLayout filterLayout;
    @BindView(com.douquyouxi.R.id.px)
    TextView sortText;
    // sort order sent as "order" with the goods request
    int type=1;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.douquyouxi.R.layout.jf2);
        setupUI();
        // The first load uses the default order of 1 before the user has picked anything.
        getPageData(1);
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current order is passed to the popup; on selection, the label and the field
                // are updated before the reload so getPageData sends the new order.
                new GetPaiXuPopunWindow(getActivity(),type).setListener(new GetPaiXuPopunWindow.IListener() {
                    @Override
                    public void onSelected(String text, int type) {
                        sortText.setText(text);
                        // The qualified name is needed because the callback's parameter type
                        // shadows the field.
                        Integral2Fragment.this.type=type;
                       getPageData(1);
                    }
                }).show(filterLayout);
            }
        });
    }

    private void setupUI() {
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // The adapter is built over goodsList, so later loads refill that same list instead of
        // creating a new adapter.
        adapter = new JifenAdapter2(getActivity(), com.douquyouxi.R.layout.item_score_shop_entity1, goodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WelfareActivity1.class);
                intent.putExtra("titleName", "商品详情");
                // position indexes goodsList directly, which holds the same rows the grid shows.
                intent.putExtra("goodsname", goodsList.get(position).getGoods_name());
                intent.putExtra("jifen", goodsList.get(position).getIntegral());
                intent.putExtra("id", goodsList.get(position).getGoods_id());
                startActivity(intent);

            }
        });
    }

    public void getPageData(int page) {
        HttpParams params = AppApi.getCommonHttpParams("jifen/goods");
        // This request type is fixed at 1, apart from the field named type, which goes out as
        // "order".
        params.put("type", 1);
        params.put("order",type);
        NetRequest.request(this).showDialog(true).setParams(params).post(AppApi.getUrl("jifen/goods"), new HttpJsonCallBackDialog<IntegralBean>() {
            @Override
            public void onDataSuccess(IntegralBean data) {
                // If the response, its data or its list is null, the old list and grid stay as
                // they were.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    // Clearing before addAll replaces the rows instead of appending, so re-sorting
                    // never duplicates goods.
                    goodsList.clear();
                    goodsList.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {

            }

            @Override
            public void onJsonSuccess(int resultNo, String strMsg, String rawJson) {

            }
        });

    }
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The balance is reloaded on each lazy resume, so the label catches changes made while the
        // fragment was out of view.
        getmoney();
    }
    private void getmoney() {
        HttpParams params = AppApi.getCommonHttpParams("get_all_money");
        // Unlike the goods request, this one does not call showDialog, and it handles the raw JSON
        // in onJsonSuccess.
        NetRequest.request(this).setParams(params).post(AppApi.getUrl("get_all_money"), new HttpJsonCallBackDialog<String>() {
            @Override
            public void onJsonSuccess(int resultNo, String strMsg, String rawJson) {
                JSONObject jsonObject = JSON.parseObject(rawJson);
                if (200 == jsonObject.getInteger("code")) {
                    // For {"code":200,"data":{"jifen":350}} the label reads "我的积分：350"; if "data"
                    // is missing, the exception is swallowed and the label keeps its old text.
                    try {
                        jifenText.setText("我的积分：" + jsonObject.getJSONObject("data").getInteger("jifen"));
                    } catch (Exception e) {

                    }
                }
            }

        });
    }
}
