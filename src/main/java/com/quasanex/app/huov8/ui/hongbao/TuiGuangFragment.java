/*
 * Shows a promotion screen whose panels follow a status value from the server. When the view is
 * first built, tgInfo requests the user's promotion info and shows one of three panels: the apply
 * form for status 2, the promotion details with QR image and link for status 1, and the status1
 * panel for any other value. Submitting the apply form posts the typed text and, on success, calls
 * tgInfo again so the panels follow the new status. The qrcode field, set only for status 1, feeds
 * saving and sharing the image, while the url view's text feeds copying and sharing the link.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov8.ui.WelfareActivity;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.HashMap;

public class TuiGuangFragment extends AutoLazyFragment{
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.url)
    TextView url;
    @BindView(R.id.tg_info)
    RelativeLayout tgInfo;
    @BindView(R.id.apply_View)
    LinearLayout applyView;
    @BindView(R.id.status1)
    LinearLayout status1;
    @BindView(core.base.R.id.text)
    EditText text;
    @BindView(R.id.gameNum)
    TextView gameNum;

    /**
     * Starts at 2, the value that selects the apply panel, and is replaced by each successful info
     * response.
     */
    int status = 2;
    /**
     * Stays empty until an info response with status 1 stores the QR image address; dimg and the
     * image share both read it.
     */
    String qrcode = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before setupUI, because every findViewById call below looks up
        // views in it.
        setContentView(R.layout.fragment_tuiguang);
        setupUI();
        findViewById(R.id.tgzz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WelfareActivity.class);
                // WelfareActivity receives its title and the full rules address through these two
                // extras.
                intent.putExtra("titleName", "推广规则");
                intent.putExtra("apiName", AppApi.getUrl("ruledisplay/gold"));
                startActivity(intent);
            }
        });
        findViewById(R.id.wdwj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyGamePlayerActivity.class));
            }
        });

    }

    private void setupUI() {
        // The request is only started here; its callback switches the panels later, after the
        // listeners below are attached.
        tgInfo();
        findViewById(R.id.applytv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        findViewById(R.id.downloadimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimg();
            }
        });
        findViewById(R.id.shareimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 假设用户点击了分享
                ShareDataEvent event=new ShareDataEvent();
                event.text="所有礼包福利永久免费，所有游戏问题即刻处理；下载星辰手游盒子享受手游充值自动折扣与返利。星辰，只为快乐游戏!";
                event.title="星辰互娱";
                // The image share sends the QR address as both links, while the link share below
                // sends the text shown in the url view.
                event.titleUrl=qrcode;
                event.url=qrcode;
                event.imageResId=R.mipmap.ic_launcher1;
                // The title is set through a static call before each share, ahead of building the
                // ShareUtil that sends it.
                ShareUtil.setShareTitle("邀请好友");
                ShareUtil shareUtil=new ShareUtil();
                // The application context is passed rather than the fragment's own context.
                shareUtil.share(mContext.getApplicationContext(),event, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i,
                                           HashMap<String, Object> hashMap) {
                        //分享成功的回调
                        L.log(getClass().getSimpleName(),"分享成功！："+hashMap);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        //分享失败的回调
                        L.log(getClass().getSimpleName(),"失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        //取消分享的回调
                        L.log(getClass().getSimpleName(),"取消！");
                    }
                });
            }
        });
        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService( getActivity().CLIPBOARD_SERVICE);
                // Copies whatever the url view shows, which is the link set by the last status-1
                // response.
                ClipData clip = ClipData.newPlainText("Label", url.getText().toString());
                clipboard.setPrimaryClip(clip);
                T.show(mContext,"复制成功");
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 假设用户点击了分享
                ShareDataEvent event=new ShareDataEvent();
                event.text="所有礼包福利永久免费，所有游戏问题即刻处理；下载星辰手游盒子享受手游充值自动折扣与返利。星辰，只为快乐游戏!";
                event.url=url.getText().toString();
                event.title="星辰互娱";
                event.titleUrl=url.getText().toString();
                event.imageResId=R.mipmap.ic_launcher1;
                ShareUtil.setShareTitle("邀请好友");
                ShareUtil shareUtil=new ShareUtil();
                shareUtil.share(mContext.getApplicationContext(),event, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i,
                                           HashMap<String, Object> hashMap) {
                        //分享成功的回调
                        L.log(getClass().getSimpleName(),"分享成功！："+hashMap);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        //分享失败的回调
                        L.log(getClass().getSimpleName(),"失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        //取消分享的回调
                        L.log(getClass().getSimpleName(),"取消！");
                    }
                });
            }
        });
    }
    /**
     * Loads the QR address as a bitmap at its original size with no view target, and saves it to
     * the gallery under a fixed name once it is ready.
     */
    public   void dimg(){

        Glide.with(this).load(qrcode)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's own handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ImgUtils.saveImageToGallery(mContext,resource,"推广赚金币");
                        // Returning false still lets Glide deliver the bitmap to its target after
                        // the save.
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL).into(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
    }
    /**
     * 推广信息
     */
    private void tgInfo (){
        // The same path builds the common request parameters and the full request address.
        String url="package/app/info";
        HttpParams httpParams = AppApi.getCommonHttpParams(url);
        NetRequest.request(this).setParams(httpParams).showDialog(true)
                .send(AppApi.getUrl(url), new HttpJsonCallBackDialog<TuiGuangInfo>() {
                    @Override
                    public void onDataSuccess(TuiGuangInfo data) {
                        // The code is compared as the string "200" here, while apply reads it as
                        // an integer.
                        if(data.getCode().equals("200")){
                            // For example, status 1 shows tgInfo and hides the other two panels, 2
                            // shows applyView, and 0 or 3 fall to the last branch and show
                            // status1.
                            status = data.getData().getStatus();
                            // Appending an empty string turns the count into text, so a count of 5
                            // shows "5".
                            gameNum.setText(data.getData().getMem_count()+"");
                            if( status == 2){
                                applyView.setVisibility(View.VISIBLE);
                                status1.setVisibility(View.GONE);
                                tgInfo.setVisibility(View.GONE);
                            }else if(status == 1){
                                applyView.setVisibility(View.GONE);
                                status1.setVisibility(View.GONE);
                                tgInfo.setVisibility(View.VISIBLE);
                                // Only this branch stores the QR address, so the other statuses
                                // keep whatever qrcode held before.
                                qrcode = data.getData().getQrcode();
                                // The qualified field name is needed because the local String url
                                // shadows the url view.
                                TuiGuangFragment.this.url.setText(data.getData().getUrl());
                                Glide.with(TuiGuangFragment.this).load(data.getData().getQrcode()).into(code);
                            }else {
                                applyView.setVisibility(View.GONE);
                                status1.setVisibility(View.VISIBLE);
                                tgInfo.setVisibility(View.GONE);
                            }

                        }else {
                            // On a non-200 code only the server message is shown, and the panels
                            // keep their current state.
                            T.show(getActivity(), data.getMsg());
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {

                    }
                });
    }


    /**
     * 申请推广
     */
    private void apply (){

        // Only an empty field is rejected; text made of spaces has a nonzero length and is sent.
        if(text.getText().toString().length() == 0){
            T.show(getActivity(),"请填写你所拥有的资源与优势");
            return;
        }

        String url="package/app/apply";
        HttpParams httpParams = AppApi.getCommonHttpParams(url);
        // The typed text goes to the server under the key "txt".
        httpParams.put("txt",text.getText().toString());
        NetRequest.request(this).setParams(httpParams).showDialog(true)
                .send(AppApi.getUrl(url), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject data) {
                        if(data.getInteger("code") ==200){
                            // Fetching the info again lets the panels follow the status that the
                            // server now reports.
                            tgInfo();
                        }else {
                            T.show(getActivity(), data.getString("msg"));
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String strJson) {
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {

                    }
                });
    }
}
