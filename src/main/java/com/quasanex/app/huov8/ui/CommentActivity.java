/*
 * Lets the user rate one game and write a comment, then posts both to the "game/comment" endpoint.
 * start() passes the initial star count and game id as extras, setupUI reads them back, and
 * onRateChange keeps star current, so actionSubmit sends the rating shown at submit time. A "200"
 * reply broadcasts the string "refreshComment" on the default EventBus and closes the screen; any
 * other outcome only shows a toast and leaves the screen open.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.ResultBean1;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends ImmerseActivity implements StarRatingView.OnRateChangeListener {
    @BindView(R.id.star_rating)
    StarRatingView starRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private int star;
    private String gameid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        // Launched without these extras, star falls back to 0 and gameid is null.
        star = getIntent().getIntExtra("star",0);
        gameid = getIntent().getStringExtra("gameid");
        starRating.setRate(star);
        starRating.setOnRateChangeListener(this);
    }

    public static void start(Context context, int star ,String gameid) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("star",star);
        intent.putExtra("gameid",gameid);
        context.startActivity(intent);
    }


    @OnClick(R.id.btn_submit)
    public void actionSubmit() {
        // Trimming first makes a whitespace-only comment count as empty, so it is rejected with a
        // toast and no request is sent.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            T.show(mContext,"评论不能为空");
            return;
        }
        HttpParams params = AppApi.getCommonHttpParams("game/comment");
        params.put("gameid",gameid);
        params.put("content",content);
        params.put("score",star);
        NetRequest.request(this)
                .setParams(params)
                .showDialog(true)
                .post(AppApi.getUrl("game/comment"), new HttpJsonCallBackDialog<ResultBean1>() {
                    @Override
                    public void onDataSuccess(ResultBean1 data) {
                        // A null body or any code other than the string "200" counts as failure;
                        // the toast shows the server msg, or a generic failure text when there is
                        // no body.
                        if (data == null || !data.getCode().equals("200")) {
                            T.show(mContext,data == null ? "发表失败" : data.getMsg());
                            return;
                        }
                        // Earned points are announced only when add_jifen is 1; otherwise a
                        // successful post closes without a toast.
                        if (data.getData().getAdd_jifen() == 1){
                            T.show(mContext,"发表成功，积分+1");
                        }
                        // String subscribers that test for other values, such as
                        // DownloadGameListFragment.onDeleteEvent, ignore this event.
                        EventBus.getDefault().post("refreshComment");
                        CommentActivity.this.finish();
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String t) {
                        T.show(mContext, strMsg);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        T.show(mContext,strMsg);
                    }
                });

    }

    @OnClick(R.id.iv_titleLeft)
    public void actionBack() {
        finish();
    }

    @Override
    public void onRateChange(int cur) {
        star = cur;
    }
}
