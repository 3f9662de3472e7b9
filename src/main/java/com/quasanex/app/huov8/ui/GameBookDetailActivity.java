/*
 * Shows the reservation detail for one game. start() passes the game id as the gameId extra,
 * onCreate binds the views and reads it back, and setupUI prepares the horizontal image strip
 * before sending the game/detail request. When a response with data arrives, setupData keeps the
 * GameBean in gameBean and fills the header, description and screenshots, plus the optional gift,
 * draw-time and usage sections. Clicking the back arrow closes the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 预约详情
 */

public class GameBookDetailActivity extends ImmerseActivity {

    /**
     * Read from the gameId extra in onCreate and sent as the gameid parameter; it stays null if
     * the extra is absent.
     */
    private String gameId;
    /**
     * The GameBean last passed to setupData; null until the detail request returns data.
     */
    private GameBean gameBean;

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.iv_game_img)
    RoundedImageView rivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_time)
    TextView tvGameTime;
    @BindView(R.id.tv_book)
    TextView tvBook;

    //礼包标题
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    //礼包列表
    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    //礼包说明标题
    @BindView(R.id.tv_gift_explain_title)
    TextView tvGiftExplainTitle;
    //礼包说明
    @BindView(R.id.tv_benefit_explain)
    TextView tvBenefitExplain;
    //开奖时间标题
    @BindView(R.id.tv_draw_time_title)
    TextView tvDrawTimeTitle;
    //开奖时间
    @BindView(R.id.tv_game_date)
    TextView tvGameDate;
    //使用方法标题
    @BindView(R.id.tv_use_method_title)
    TextView tvUseMethodTitle;
    //使用方法
    @BindView(R.id.tv_use_method)
    TextView tvUseMethod;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.expend_tv)
    ExpandableTextView expandableDesc;
    @BindView(R.id.btn_book)
    Button btnBook;

    /**
     * The list handed to the screenshot adapter in setupUI; setupData appends the response's image
     * entries to it.
     */
    private ArrayList<String> imageList =new ArrayList<>();
    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void start(Context context,String gameId){
       Intent intent= new Intent(context,GameBookDetailActivity.class);
        intent.putExtra("gameId",gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // Binding has to come after setContentView because it looks views up in the inflated
        // content, and setupUI has to come after binding because it uses the bound fields.
        ButterKnife.bind(this);
        gameId=getIntent().getStringExtra("gameId");
        setupUI();
    }

    private void setupUI(){
        tvTitleName.setText("预约详情");
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerPhoto.setAdapter(new GameImageAdapter(imageList));
        // Stops the strip from taking part in nested scrolling with its parent.
        recyclerPhoto.setNestedScrollingEnabled(false);
        getGameDetailData();
    }

    private void getGameDetailData(){
        HttpParams httpParams = AppApi.getCommonHttpParams("game/detail");
        // String concatenation turns a null gameId into the text null rather than leaving the
        // parameter out.
        httpParams.put("gameid", ""+gameId);
        NetRequest.request(this).setParams(httpParams)
                .send(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {


                    @Override
                    public void onDataSuccess(GameDetail gameDetail) {
                        // A response without a data object leaves every view as inflated.
                        if(gameDetail!=null&&gameDetail.getData()!=null){
                            setupData(gameDetail.getData());
                        }

                    }

                    // Non-data JSON results and transport failures leave the screen as it is.
                    @Override
                    public void onJsonSuccess(int t, String strMsg, String strJson) {

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg,String errorBody) {
                    }
                });
    }

    private void setupData(GameBean gameBean){
        this.gameBean=gameBean;
        GlideDisplay.display(rivGameImg,gameBean.getIcon());
        tvGameName.setText(gameBean.getGamename());
        tvBenefitExplain.setText(gameBean.getGift_explain());
        // A null image list hides the strip; a non-null list, even an empty one, keeps the strip
        // and appends its entries before telling the adapter its data changed.
        if(this.gameBean.getImage()==null){
            recyclerPhoto.setVisibility(View.GONE);
        }else{
            imageList.addAll(this.gameBean.getImage());
            recyclerPhoto.getAdapter().notifyDataSetChanged();
        }
        expandableDesc.setText(gameBean.getDesc());

        // draw_status drives the claim controls. A value of 0 gives tvBook the first label,
        // enables it and hides btnBook. A value of 1 gives the second label, disables tvBook and
        // shows btnBook. Any other value, for example 2, gives the second label and disables
        // tvBook with btnBook hidden.
        tvBook.setText(gameBean.getDraw_status() ==0?"领取":"已领取");
        tvBook.setEnabled(gameBean.getDraw_status() ==0);
        btnBook.setVisibility(gameBean.getDraw_status() ==1?View.VISIBLE:View.GONE);
        // These sections are only ever made visible here, never hidden. When their data is
        // missing, each one keeps the visibility it was inflated with.
        if (gameBean.getGiftlist() != null && !gameBean.getGiftlist().isEmpty()) {
            tvGiftTitle.setVisibility(View.VISIBLE);
            recyclerGift.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats both null and the empty string as absent, so either one skips
        // the section.
        if (!TextUtils.isEmpty(gameBean.getGift_explain())) {
            tvGiftExplainTitle.setVisibility(View.VISIBLE);
            tvBenefitExplain.setVisibility(View.VISIBLE);
            tvBenefitExplain.setText(gameBean.getGift_explain());
        }
        if (!TextUtils.isEmpty(gameBean.getDraw_time())) {
            tvDrawTimeTitle.setVisibility(View.VISIBLE);
            tvGameDate.setVisibility(View.VISIBLE);
            tvGameDate.setText(gameBean.getDraw_time());
        }
        if (!TextUtils.isEmpty(gameBean.getUseMethod())) {
            tvUseMethodTitle.setVisibility(View.VISIBLE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText(gameBean.getUseMethod());
        }

    }

    /**
     * All three ids are routed here, but only the title's back arrow is checked; it finishes the
     * activity.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_book, R.id.btn_book})
    public void actionClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }
}
