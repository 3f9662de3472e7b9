/*
 * Runs a form that lists a game account for sale or edits an existing listing, depending on the
 * "mode" extra written by one of the two start overloads. setupUI reads the extras and, in edit
 * mode, fills the form and downloads the listing's existing screenshots into the image box. New
 * screenshots come from the photo picker as an EventBus SelectPhotoEvent, are saved on a
 * background thread and added on the UI thread. Tapping confirm first fetches the user's details;
 * only with a bound mobile does checkInput validate the form, open the SMS code dialog, and then
 * call publish or edit. checkInput writes title, desc, serverName and price into fields that
 * publish and edit then send, so it must run before either request.
 */
package com.quasanex.app.huov8.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;
import com.quasanex.app.huov8.view.photo.ZzImageBox;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.LoadWaitDialogUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.photopicker.ShowPicVPActivity;
import com.liang530.photopicker.beans.SelectPhotoEvent;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseImageUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布或修改交易信息
 */
public class ChoiceSaleAccountActivity extends ImmerseActivity{

    /**
     * Read from the "mode" extra. The second start overload writes extras only for MODE_EDIT; with
     * any other mode it starts the screen with no extras, so mode stays MODE_PUBLISH and every
     * string field stays null.
     */
    public static final int MODE_PUBLISH = 0;
    public static final int MODE_EDIT = 1;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_game_area)
    EditText tvGameArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.tv_count)
    TextView tvCount;


    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.imagebox)
    ZzImageBox imagebox;

    /**
     * Stays MODE_PUBLISH when the intent carries no "mode" extra, as with the three-argument start
     * overload.
     */
    private int mode = MODE_PUBLISH;

    /**
     * These fields start from the intent extras; title, desc, serverName and price are later
     * overwritten from the form by checkInput before any request reads them.
     */
    private String gameName;
    private String memId;
    private String accountNickName;
    private String serverName;
    private float price;
    private String desc;
    private String title;
    private ArrayList<String> imgs;
    private String gameId;
    //用于修改时使用
    private String mg_mem_id;
    /**
     * Sent as "id" by edit; stays 0 when no "sellId" extra is present.
     */
    private int sellId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_sale_account);
        ButterKnife.bind(this);
        // Needed for onSelectPhotoEvent to receive picker results; onDestroy unregisters the
        // activity.
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These keys must match the ones the start overloads write; the server name travels
            // under "server", not "serverName".
            mode = bundle.getInt("mode", MODE_PUBLISH);
            sellId = bundle.getInt("sellId", 0);
            title = bundle.getString("title");
            gameId = bundle.getString("gameId");
            mg_mem_id = bundle.getString("mg_mem_id");
            gameName = bundle.getString("gameName");
            memId = bundle.getString("memId");
            accountNickName = bundle.getString("accountNickName");
            serverName = bundle.getString("server");
            // Bundle.getFloat returns 0 when the key is missing.
            price = bundle.getFloat("price");
            desc = bundle.getString("desc");
            imgs = bundle.getStringArrayList("imgs");
        }

        if (mode == MODE_PUBLISH) {
            tvGameArea.setText(serverName);
            tvTitleName.setText("选择要卖出的小号");
        }else if (mode == MODE_EDIT) {
            tvTitleName.setText("修改");
            // The downloads run asynchronously, so screenshots reach the image box after setupUI
            // has returned.
            downloadImg(imgs);

            etTitle.setText(title);
            if(!TextUtils.isEmpty(title)) {
                etTitle.setSelection(title.length());
            }
            // Shows how many of the 199 allowed description characters remain; a 50-character
            // description shows 149, matching the LengthFilter and the watcher below.
            tvCount.setText(""+(199-desc.length()));
            tvGameArea.setText(serverName);
            // A whole price shows without ".0"; a price of 12.5 shows as "12.5", so checkInput
            // re-parses the saved price unchanged.
            etPrice.setText(price == (int) price ? (int)price+"" : price+"");
            etDescribe.setText(desc);

        }

        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(199)});
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Recomputed on every edit; typing a 10-character description shows 189.
                    tvCount.setText(""+(199-s.length()));
                }
            }
        });
        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {

            @Override
            public void onImageClick(int position, String path, ImageView imageView) {
                //点击图片预览
                ArrayList<String> previewImgs = new ArrayList<String>();
                previewImgs.add(path);
                // Only the tapped image is previewed, so the start index is always 0.
                ShowPicVPActivity.start(mContext, previewImgs, 0, true);
            }

            @Override
            public void onDeleteClick(int position, String path) {
                //点击图片删除
                imagebox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                //点击添加更多
                if (imagebox.getAllImages().size() >= 9) {
                    T.show(mContext, "最多添加9张截图");
                    return;
                }
                // The "screenshort" tag must equal the one onSelectPhotoEvent checks, or the
                // cropped picture is ignored.
                SelectPhotoCropActivity.start(mContext, "screenshort",R.color.text_black);
            }
        });
    }
    /**
     * Posts the edited listing to deal/account/edit, sending sellId and mg_mem_id with the fields
     * checkInput stored. On response code 200 it clears the form and closes the screen; any other
     * code or a network failure shows a toast and leaves the form filled so the user can retry.
     */
    private void edit(String smsCode) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在生成截图");
        progressDialog.setProgress(0);
        // The maximum is the screenshot count, and the loop below advances the progress by one per
        // attached file; four images step it from 1 to 4.
        progressDialog.setMax(imagebox.getAllImages().size());
        progressDialog.show();
        HttpParams params = AppApi.getCommonHttpParams( "deal/account/edit");
        params.put("id",sellId);
        params.put("mg_mem_id",mg_mem_id);
        params.put("mem_id",memId);
        params.put("servername",serverName);
        params.put("price",price+"");
        params.put("title",title);
        params.put("description",desc);
        params.put("smscode",smsCode);
        //image

        int index = 1;
        for (String imgPath : imagebox.getAllImages()) {
            // Each screenshot file is put under the same "image[]" key.
            params.put("image[]",new File(imgPath));
            progressDialog.setProgress(index);
            index++;
        }
        progressDialog.dismiss();

        // showDialog(true) makes the request show its own loading dialog while the post runs.
        NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.getUrl("deal/account/edit"),
                new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean resultBean) {
                        if (resultBean.getCode() == 200) {
                            T.show(mContext, "发布成功，请耐心等待审核通过");
                            clearInput();
                            finish();
                        } else {
                            T.show(mContext, "提交失败 " + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        T.show(mContext, "提交失败 " + strMsg);
                    }
                });
    }

    /**
     * Posts a new listing to deal/account/add; it sends gameid instead of the id and mg_mem_id
     * that edit uses. Response handling matches edit: code 200 clears the form and finishes,
     * anything else shows a toast.
     */
    private void publish(String smsCode) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在生成截图");
        progressDialog.setProgress(0);
        progressDialog.setMax(imagebox.getAllImages().size());
        progressDialog.show();

        HttpParams params = AppApi.getCommonHttpParams( "deal/account/add");
        params.put("gameid",gameId);
        params.put("mem_id",memId);
        params.put("servername",serverName);
        params.put("price",price+"");
        params.put("title",title);
        params.put("description",desc);
        params.put("smscode",smsCode);
        //image

        int index = 1;
        for (String imgPath : imagebox.getAllImages()) {
            params.put("image[]",new File(imgPath));
            progressDialog.setProgress(index);
            index++;
        }
        progressDialog.dismiss();

        NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.getUrl("deal/account/add"),
                new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean resultBean) {
                        if (resultBean.getCode() == 200) {
                            T.show(mContext, "发布成功，请耐心等待审核通过");
                            clearInput();
                            finish();
                        } else {
                            T.show(mContext, "提交失败 " + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        T.show(mContext, "提交失败 " + strMsg);
                    }
                });
    }

    /**
     * Empties every input and drops all screenshots after a successful submit, just before finish.
     */
    private void clearInput() {
        tvGameArea.setText("");
        etPrice.setText("");
        etTitle.setText("");
        etDescribe.setText("");
        imagebox.removeAllImages();
    }

    /**
     * Delivered on the main thread, so the tag and status checks may touch the activity directly;
     * only the bitmap save moves to a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectPhotoEvent selectPhotoEvent) {
        //需要验证类型tag
        if (!"screenshort".equals(selectPhotoEvent.tag)) {
            return;
        }
        // Only status 1 with a bitmap is treated as a finished crop; anything else is a cancelled
        // or empty pick.
        if (selectPhotoEvent.bitmap == null || 1 != selectPhotoEvent.status) {
            //未选择照片
            return;
        }

        //剪完图片后回调
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The file write happens here, off the UI thread; the saved file's absolute path
                // becomes the image box entry.
                final String path = BaseImageUtil.saveBitmap(selectPhotoEvent.bitmap).getAbsolutePath();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The image box is a view, so the path is added back on the UI thread.
                        imagebox.addImage(path);
                    }
                });
            }
        }.start();
    }

    //加载图片
    private void downloadImg(List<String> imgs) {
        // Returns without showing the loading dialog when there is nothing to download.
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        final LoadWaitDialogUtil dialogView = new LoadWaitDialogUtil(true, "正在加载截图...");
        dialogView.showDialog(mContext);
        // A one-element array lets the anonymous listeners share one counter across all download
        // tasks.
        final int[] compliteCount = {0};
        // One download task starts per URL, and the tasks run in parallel, so screenshots may
        // arrive out of order.
        for (final String img : imgs) {
            FileDownloader.getImpl().create(img).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    compliteCount[0]++;
                    // The downloader picks the local target path, and that path is what the image
                    // box stores.
                    imagebox.addImage(task.getTargetFilePath());
                    // Both completed and error advance the counter, so the dialog closes once
                    // every task has ended either way; with 3 URLs where 2 succeed and 1 fails,
                    // the count reaches 3 and the box holds 2 images.
                    if (compliteCount[0] >= imgs.size()) {
                        if (dialogView != null) dialogView.dismissDialog();
                        T.show(mContext, "截图加载完毕");
                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    compliteCount[0]++;
                    if (compliteCount[0] >= imgs.size()) {
                        if (dialogView != null) dialogView.dismissDialog();
                        T.show(mContext, "截图加载完毕");
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            }).start();
        }
    }
    @OnClick(R.id.iv_titleLeft)
    public void leftClick(){
        finish();
    }
    @OnClick(R.id.btn_confirm)
    public void confirm(){
        BaseRequestBean bean=new BaseRequestBean();
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<UserInfoResultBean> detailCallback=new HttpCallbackDecode<UserInfoResultBean>(mActivity,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                btnConfirm.setClickable(true);
                if(data != null){
                    if(!TextUtils.isEmpty(data.getMobile())){
                        checkInput(data);
                    }else{
                        //如果没有绑定手机
                        T.show(mContext, "交易前前请先绑定手机");
                        AccountManageActivity.start(mContext);
                    }
                }else{
                    T.show(mContext, "交易前前请先绑定手机");
                    AccountManageActivity.start(mContext);
                }

            }

            @Override
            public void onFailure(String errorNo, String msg) {
                btnConfirm.setClickable(true);
            }
        };
        // Failure toasts are turned off and the loading dialog cannot be cancelled, so onFailure
        // only restores the button.
        detailCallback.setShowTs(false);
        detailCallback.setLoadingCancel(false);
        detailCallback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/detail"),httpParamsBuild.getHttpParams(),detailCallback);
    }

    /**
     * Checks the form in a fixed order and stops at the first failing check with a toast. Fields
     * are stored as each check passes, so a later failure can leave title or desc already updated.
     * Passing every check opens the SMS dialog.
     */
    private void checkInput(UserInfoResultBean data) {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.show(mContext, "请选填写标题");
            return;
        }
        desc = etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            T.show(mContext, "请选填写账号的描述");
            return;
        }
        // The length is measured after trimming, so surrounding spaces do not count toward the 10
        // characters.
        if (desc.length() < 10) {
            T.show(mContext, "账号的描述少于10个字");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            T.show(mContext, "请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(memId)) {
            T.show(mContext, "请选择要交易的账号");
            return;
        }
        // The server name is read back from the form, so in either mode the user may change the
        // value that came from the extras.
        serverName = tvGameArea.getText().toString().trim();
        if (TextUtils.isEmpty(serverName)) {
            T.show(mContext, "请选填写账号所在的区服信息");
            return;
        }
        // Checked before parseFloat so that empty input gets the price message; text that is no
        // number, such as a lone ".", gets it too.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            T.show(mContext, "请选填写至少6元的价格");
            return;
        }
        try {
            price = Float.parseFloat(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            T.show(mContext, "请选填写至少6元的价格");
            return;
        }
        // At least 6 is required; 5.99 is rejected and 6 passes.
        if (price < 6) {
            T.show(mContext, "请选填写至少6元的价格");
            return;
        }
        // Requires at least 3 screenshots; together with the 9-image cap on the add button, that
        // gives 3 to 9 images.
        if (imagebox.getAllImages().size() < 3) {
            T.show(mContext, "至少上传3张截图");
            return;
        }

        //保证金为价格的5%，与5元比较
        float  cashDeposit = 0.05f * price;
        int byCompareTo = cashDeposit < 5 ? -1 : (cashDeposit == 5 ? 0 : 1);

        // Each of the three branches below opens this dialog with the same mobile number and the
        // same listener, so the deposit comparison does not change what happens next.
        SendVerifyDialogUtil sendVerifyDialogUtil = new SendVerifyDialogUtil();

        //保证金少于5元
        if (byCompareTo < 0) {
            // The dialog gets the bound mobile number; ok passes the entered code to publish or
            // edit according to mode, and cancel leaves the form untouched.
            sendVerifyDialogUtil.showDialog(this, data.getMobile() + "", new SendVerifyDialogUtil.UpdateTextDialogListener() {
                @Override
                public void ok(String smsCode) {
                    if (mode == MODE_PUBLISH) {
                        publish(smsCode);
                    } else if (mode == MODE_EDIT) {
                        edit(smsCode);
                    }
                }

                public void cancel() {

                }
            });
        } else if (byCompareTo == 0) {
            //保证金为5元
            sendVerifyDialogUtil.showDialog(this, data.getMobile() + "", new SendVerifyDialogUtil.UpdateTextDialogListener() {
                @Override
                public void ok(String smsCode) {
                    if (mode == MODE_PUBLISH) {
                        publish(smsCode);
                    } else if (mode == MODE_EDIT) {
                        edit(smsCode);
                    }
                }

                public void cancel() {

                }
            });

        } else {
            //保证金大于5元
            sendVerifyDialogUtil.showDialog(this, data.getMobile() + "", new SendVerifyDialogUtil.UpdateTextDialogListener() {
                @Override
                public void ok(String smsCode) {
                    if (mode == MODE_PUBLISH) {
                        publish(smsCode);
                    } else if (mode == MODE_EDIT) {
                        edit(smsCode);
                    }
                }

                public void cancel() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // photo events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the screen in publish mode with only the account, game and server; every other field
     * begins null or 0.
     */
    public static void start(Context context, String gameId, String memId, String server) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("memId", memId);
        bundle.putString("gameId", gameId);
        bundle.putString("server", server);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Fills the full listing extras only for MODE_EDIT, including the screenshot URLs that setupUI
     * downloads.
     */
    public static void start(Context context, int mode,String mg_mem_id,int sellId, String gameId,String gameName, String memId,String accountNickName,String serverInfo,float price,String title,String desc,ArrayList<String> imgs) {
        Intent intent = new Intent(context, ChoiceSaleAccountActivity.class);
        if(mode == MODE_EDIT){
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mode);
            bundle.putInt("sellId",sellId);
            bundle.putString("gameId", gameId);
            bundle.putString("mg_mem_id",mg_mem_id);
            bundle.putString("gameName", gameName);
            bundle.putString("memId", memId);
            bundle.putString("accountNickName", accountNickName);
            bundle.putString("server", serverInfo);
            bundle.putFloat("price", price);
            bundle.putString("title", title);
            bundle.putString("desc", desc);
            bundle.putStringArrayList("imgs", imgs);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
