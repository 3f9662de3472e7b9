/*
 * Shows the seller's orders from "manage/sellerorder", ten per page. Each order row is followed by
 * its applications and a split line, and MVCSwipeRefreshHelper runs the swipe refresh and paging.
 * The helper calls getPageData, whose callbacks hand each result back through resultLoadData
 * together with items, the list the adapter displays. Tapping an application calls jieDan, which
 * asks for confirmation and then posts "manage/order/select" for the order at the application's
 * stored row. On code 200 it shows a toast and closes the activity.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public class MyOrderActivity extends ImmerseActivity implements         AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter multiTypeAdapter;
    private BaseRefreshLayout baseRefreshLayout;
     /**
      * Backing list of the adapter; it is also passed to every resultLoadData call as the list to
      * fill.
      */
     Items    items=new Items();
     /**
      * Scratch list for one page response, cleared at the start of each successful parse.
      */
     private    Items   pageItems = new Items();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        setupUI();
    }

    private void    setupUI(){
       // name only fills the dialog text; select_order, buyer_id and seller_id go into the request
       // unchanged.
       MyorderItemViewProvider1.JieDanLis       jieDanLis=new MyorderItemViewProvider1.JieDanLis() {
           @Override
           public void jieDan(int   pos,int select_order,int buyer_id,int seller_id,String    name) {
           // Nothing is sent until the dialog's success callback runs.
           new   CancelDialog(MyOrderActivity.this,"确认选择"+name+"接单?").setListener(new CancelDialog.IListener() {
               @Override
               public void success(String reason) {
                   // pos is the order's row in items, the list shown, whichever page it came with.
                   MyOrderBean.DataBean.ListBean   listBean = (MyOrderBean.DataBean.ListBean) items.get(pos);
                   HttpParams params = AppApi.getCommonHttpParams("manage/order/select");
                   params.put("main_order",listBean.getId());
                   params.put("select_order",select_order);
                   params.put("buyer_id",buyer_id);
                   params.put("seller_id",seller_id);
                   params.put("app_id",listBean.getGameid());
                   params.put("mg_mem_id",listBean.getMg_mem_id());

                   NetRequest.request(this).setShowLoading(true).setParams(params).send(AppApi.getUrl("manage/order/select"), new HttpJsonCallBackDialog<JSONObject>() {
                       @Override
                       public void onDataSuccess(JSONObject data) {
                           // Only code 200 closes the screen. Any other code shows the failure
                           // toast and leaves the list as it was.
                           if(data.getInteger("code")==200){
                               T.show(MyOrderActivity.this,"确认成功");
                               MyOrderActivity.this.finish();
                           }else {
                               T.show(MyOrderActivity.this,"选择失败");

                           }
                       }

                       @Override
                       public void onJsonSuccess(int errorNo, String strMsg, String jsonMsg) {
                           // These two callbacks reuse the page-load handling: items, then an
                           // empty list or null, with no page count.
                           baseRefreshLayout.resultLoadData(items, new ArrayList(),null);

                       }
                       @Override
                       public void onFailure(int errorNo, String strMsg, String jsonMsg) {
                           baseRefreshLayout.resultLoadData(items, null,null);}
                   });
               }
           }).show();

           }
        };
        // Order matters below. Both providers are registered before the adapter goes to the
        // helper, and refresh() comes last, once the listener and adapter are set.
        baseRefreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.applyGlobalMultiTypePool();
        // Orders and applications each get their own provider. SplitLine rows have no local
        // registration, so their provider has to come from the global pool applied above.
        multiTypeAdapter.register(MyOrderBean.DataBean.ListBean.class, new MyorderItemViewProvider());
        multiTypeAdapter.register(MyOrderBean.DataBean.ListBean.ApplyBean.class, new MyorderItemViewProvider1(jieDanLis));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        multiTypeAdapter.notifyDataSetChanged();
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.setAdapter(multiTypeAdapter);
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int pageNo) {
       getAccountData(pageNo);
    }
    private void getAccountData(final int requestPageNo) {
       HttpParams params = AppApi.getCommonHttpParams("manage/sellerorder");
        params.put("page", requestPageNo);
        // offset is the page size, 10, which also divides the total count below.
        params.put("offset",10);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("manage/sellerorder"), new HttpJsonCallBackDialog<MyOrderBean>() {
            @Override
            public void onDataSuccess(MyOrderBean data) {
                // A missing body or list counts as an empty page and reports requestPageNo-1 as
                // the page count; for example, page 3 reports 2.
                if (data == null || data.getData() == null || null == data.getData().getList()) {
                    baseRefreshLayout.resultLoadData(items, new ArrayList(),requestPageNo-1);
                } else {
                    // Rebuilt on every response as: order, then its applications each tagged with
                    // the order's row in items once this page is shown (page 1 replaces items,
                    // later pages follow them), then a split line. getApply() must be
                    // non-null, so an order without applications needs an empty list.
                    pageItems.clear();
                    for (int i=0;i<data.getData().getList().size();i++){
                     MyOrderBean.DataBean.ListBean order=   data.getData().getList().get(i);
                       pageItems.add(order);
                        for (int m=0;m<order.getApply().size();m++){
                            // Example: on page 1, order A with two applications sits at index 0,
                            // so both get pos 0. Order B follows A, a1, a2 and the split line, at
                            // index 4. On page 2 with 8 rows already in items, an order at index 0
                            // gets pos 8.
                            order.getApply().get(m).setPos((requestPageNo == 1 ? 0 : items.size()) + pageItems.indexOf(order));
                            pageItems.add(order.getApply().get(m));
                        }
                        pageItems.add(new SplitLine());
                    }
                    // Dividing by 10.0 keeps the fraction, so a count of 25 gives 3 pages, 20
                    // gives 2 and 0 gives 0.
                    int pageCount = (int) Math.ceil(data.getData().getCount() / 10.0);
                    baseRefreshLayout.resultLoadData(items, pageItems, pageCount);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String jsonMsg) {
                baseRefreshLayout.resultLoadData(items, new ArrayList(),null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String jsonMsg) {
                // A network failure passes null instead of a list.
                baseRefreshLayout.resultLoadData(items, null,null);
            }
        });
    }



    @OnClick(R.id.iv_titleLeft)
    public void onViewClicked() {
        finish();
    }
}
