/*
 * Shows the points shop as a two-column grid of goods, along with the user's points total and a
 * sort control. onCreateViewLazy builds the grid, loads the goods and wires the sort control, and
 * onResumeLazy fetches the points total on every resume. The sort order lives in type, which the
 * popup uses to mark the current order and getPageData sends with the request. Choosing an order
 * therefore updates the label, stores the code and reloads. Tapping a goods cell opens
 * WelfareActivity1 with that item's name, points price and id.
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

public class Integral1Fragment extends AutoLazyFragment {

    @BindView(com.douquyouxi.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * adapter displays goodsList. The grid changes only when that list's contents are replaced and
     * notifyDataSetChanged is called.
     */
    JifenAdapter adapter;
    private ArrayList<IntegralBean.DataBean.ListBean> goodsList = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;

    @BindView(com.douquyouxi.R.id.sx_rl)
    RelativeLayout filterLayout;

    @BindView(R.id.time)
    TextView jifenText;
    @BindView(com.douquyouxi.R.id.px)
    TextView sortText;

    /**
     * The current sort code, 1 to 5, numbered as in GetPaiXuPopunWindow; 1 is its first option.
     */
    int type = 1;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(com.douquyouxi.R.layout.jf1);
        setupUI();
        getPageData(1);

        //排序
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap with the current type, so its check mark
                // reflects the last choice.
                new GetPaiXuPopunWindow(getActivity(), type)
                        .setListener(new GetPaiXuPopunWindow.IListener() {
                            @Override
                            public void onSelected(String paixu, int typed) {
                                sortText.setText(paixu);
                                type = typed;
                                getPageData(1);
                            }
                        }).show(filterLayout);
            }
        });

    }

    private void setupUI() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(layoutManager1);
        // With two columns, the decoration's bottom and right lines separate both the rows and the
        // columns.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));


        adapter =new JifenAdapter(getActivity(), com.douquyouxi.R.layout.item_score_shop_entity1, goodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList, the same list the adapter shows, so it matches the
                // tapped item.
                Intent intent = new Intent(getActivity(),WelfareActivity1.class);
                intent.putExtra("titleName","商品详情");
                intent.putExtra("goodsname",goodsList.get(position).getGoods_name());
                intent.putExtra("jifen",goodsList.get(position).getIntegral());
                intent.putExtra("id",goodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }


    public void getPageData(int pageNo) {
        HttpParams params = AppApi.getCommonHttpParams("jifen/goods");
        // type is fixed at 2 here, while order carries the sort code the user chose.
        params.put("type",2);
        params.put("order",type);
        NetRequest.request(Integral1Fragment.this).showDialog(true).setParams(params).execute(AppApi.getUrl("jifen/goods"), new HttpJsonCallBackDialog<IntegralBean>() {
            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
            }

            @Override
            public void onDataSuccess(IntegralBean ar) {
                // A reply with no list leaves the current goods on screen. Otherwise the whole
                // list is replaced, not appended to.
                if (ar != null && ar.getData() != null && ar.getData().getList() != null) {
                    goodsList.clear();
                    goodsList.addAll(ar.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        getmoney();
    }

    //获取积分
    private void getmoney() {
        HttpParams params = AppApi.getCommonHttpParams("get_all_money");
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("get_all_money"), new HttpJsonCallBackDialog<String>() {
            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // The reply is read as raw JSON. Only a code of 200 updates the text, and the
                // points come from data.jifen.
                JSONObject respObj = JSON.parseObject(t);
                if (200 == respObj.getInteger("code")) {
                    // The reply can arrive after unbind, when jifenText has been set to null.
                    if (jifenText!=null) {
                        jifenText.setText("我的积分：" + (respObj.getJSONObject("data").getInteger("jifen")));
                    }
                }
            }
        });
    }

}
