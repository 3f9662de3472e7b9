/*
 * Shows the user's invite link and QR code for sharing red packets. When the view is built,
 * shareinfo fetches redpack/share, puts the url into the url view, keeps the qrcode address in a
 * field and loads it into the code image. downloadimg saves the QR bitmap to the gallery, shareimg
 * shares with the QR address as the link, share shares with the url text, and copy puts the url on
 * the clipboard. Every action reads state set by that fetch, so until it succeeds qrcode is null
 * and url holds the layout's initial text.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.HashMap;

/*分享红包*/

public class HongBaoFragment2 extends AutoLazyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Address of the QR image from the share response. It is null until shareinfo succeeds and is
     * used by dimg and by the image share.
     */
    String qrcode;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.url)
    TextView url;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hongbao2);
        setupUI();
    }

    private void setupUI() {
        shareinfo();
        // These listeners are set here because the binding class binds only the code and url
        // fields.
        findViewById(R.id.downloadimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimg();
            }
        });

        findViewById(R.id.shareimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDataEvent shareDataEvent = new ShareDataEvent();
                shareDataEvent.text = "所有礼包福利永久免费，所有游戏问题即刻处理；下载示例手游盒子享受手游充值自动折扣与返利。示例，只为快乐游戏!";
                shareDataEvent.title = "示例游戏";
                // The image share uses the QR address for both link fields, unlike the share
                // button below, which uses the invite url.
                shareDataEvent.titleUrl = qrcode;
                shareDataEvent.url = qrcode;
                shareDataEvent.iconResId = R.mipmap.ic_launcher1;

                ShareUtil.setShareTitle("邀请好友");
                // The callbacks only log, so the UI does not change on success, error or cancel.
                new ShareUtil().share(mContext.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        L.log(getClass().getSimpleName(), "分享成功！：" + hashMap);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        L.log(getClass().getSimpleName(), "失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        L.log(getClass().getSimpleName(), "取消！");
                    }
                });
            }
        });


        findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies what the url view shows at tap time, so before shareinfo succeeds it
                // copies the layout's initial text.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", url.getText().toString()));
                T.show(mContext, "复制成功");
            }
        });


        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDataEvent shareDataEvent = new ShareDataEvent();
                shareDataEvent.text = "所有礼包福利永久免费，所有游戏问题即刻处理；下载示例手游盒子享受手游充值自动折扣与返利。示例，只为快乐游戏!";
                // Reads the url view at tap time, not a stored field.
                shareDataEvent.url = url.getText().toString();
                shareDataEvent.title = "示例游戏";
                shareDataEvent.titleUrl = url.getText().toString();
                shareDataEvent.iconResId = R.mipmap.ic_launcher1;

                ShareUtil.setShareTitle("邀请好友");
                new ShareUtil().share(mContext.getApplicationContext(), shareDataEvent, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        L.log(getClass().getSimpleName(), "分享成功！：" + hashMap);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        L.log(getClass().getSimpleName(), "失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        L.log(getClass().getSimpleName(), "取消！");
                    }
                });
            }
        });
    }


    public void dimg(){
        // Loads qrcode as a full-size bitmap into a sized target instead of a view, and saves it
        // in onResourceReady. Both callbacks return false, so Glide goes on with its default
        // handling. On a load error nothing is saved and no message is shown.
        Glide.with(this).load(qrcode).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                ImgUtils.saveImageToGallery(mContext, resource,"分享开红包");
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }


    /*
  * 获取分享信息
  * */
    private void shareinfo() {

        HttpParams params = AppApi.getCommonHttpParams("redpack/share");
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("redpack/share"), new HttpJsonCallBackDialog<JSONObject>() {
                    @Override
                    public void onDataSuccess(JSONObject data) {
                        // On code 200 both url and qrcode come from the data object, and any other
                        // code shows the server's msg. Network failures are ignored and leave the
                        // defaults in place.
                        if (data.getInteger("code") == 200) {
                            url.setText(data.getJSONObject("data").getString("url"));

                            qrcode = data.getJSONObject("data").getString("qrcode");
                            // Loaded through the fragment so the request follows the fragment's
                            // lifecycle.
                            Glide.with(HongBaoFragment2.this).
                                    load(data.getJSONObject("data").getString("qrcode"))
                                    .into(code);

                        } else {
                            T.show(getActivity(), data.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String data) {

                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String data) {

                    }
                });
    }
}
