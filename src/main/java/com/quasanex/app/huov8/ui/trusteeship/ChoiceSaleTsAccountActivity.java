/*
 * A form screen for putting a game sub-account up for trusteeship (publish mode) or changing an
 * existing listing (edit mode), chosen by the extras passed to one of the two start methods.
 * setupUI fills the form from those extras and wires the text counters and screenshot box. Confirm
 * takes one path: fetch the user detail, require a bound mobile, validate the form, ask for an SMS
 * code, then call publish or edit. Publish first opens a money dialog that sets the amount and
 * reward type. Screenshots arrive from the crop screen through an EventBus event, or are
 * downloaded from URLs in edit mode.
 */
package com.quasanex.app.huov8.ui.trusteeship;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
 * 交易界面
 */
public class ChoiceSaleTsAccountActivity extends ImmerseActivity {
    /**
     * The mode is read back in setupUI from the "mode" extra, and it decides which branch fills
     * the form and whether confirm calls publish or edit.
     */
    public static final int MODE_PUBLISH = 0, MODE_EDIT = 1;

    /**
     * Opens in publish mode, because no "mode" extra is set and setupUI falls back to
     * MODE_PUBLISH; only the member id, game id and server name are passed.
     */
    public static void start(Context context, String gameId, String memId, String server) {
        Intent intent = new Intent(context, ChoiceSaleTsAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("memId", memId);
        bundle.putString("gameId", gameId);
        bundle.putString("server", server);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Extras are attached only when mode is MODE_EDIT; for any other mode the intent carries no
     * bundle, so the screen opens in publish mode with no game, account or server filled in.
     */
    public static void start(Context context, int mode, String mg_mem_id, int sellId, String gameId, String gameName, String memId, String accountNickName
            , String server, float price, String title, String desc, ArrayList<String> imgs
    ) {
        Intent intent = new Intent(context, ChoiceSaleTsAccountActivity.class);
        if (mode == MODE_EDIT) {
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mode);
            bundle.putInt("sellId", sellId);
            bundle.putString("gameId", gameId);
            bundle.putString("mg_mem_id", mg_mem_id);
            bundle.putString("gameName", gameName);
            bundle.putString("memId", memId);
            bundle.putString("accountNickName", accountNickName);
            bundle.putString("server", server);
            bundle.putFloat("price", price);
            bundle.putString("title", title);
            bundle.putString("desc", desc);
            bundle.putStringArrayList("imgs", imgs);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_game_area)
    EditText tvGameArea;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.imagebox)
    ZzImageBox imagebox;

    /**
     * Title, description and server name are overwritten from the input fields by checkInput
     * before publish or edit reads them.
     */
    private String title;
    private String desc;
    private String gameId, mg_mem_id, memId, serverName, gameName, accountNickName;
    /**
     * 账号价格
     */
    private float price;
    /**
     * Remote screenshot URLs, used only in edit mode to download the existing images into the
     * image box.
     */
    private ArrayList<String> imgs;
    private int mode = MODE_PUBLISH;

    private int sellId;//交易ID
    /**
     * Created in onCreate with ptb and gold while both are still 0; checkInput refreshes the
     * balances through setPtb before showing it.
     */
    TsMoneyDialog tsMoneyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_ts_account);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The dialog must exist before setupUI runs, since later confirm flows reuse this single
        // instance.
        tsMoneyDialog=new TsMoneyDialog(this,ptb,gold);
        setupUI();
    }

    private void setupUI() {
        // Starts the balance request early; it is asynchronous, so ptb and gold stay at their
        // previous values until the response arrives.
        getmoney();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Missing keys fall back to defaults, so a bundle without "mode" still yields
            // MODE_PUBLISH and a missing "sellId" yields 0.
            mode = bundle.getInt("mode", MODE_PUBLISH);
            sellId = bundle.getInt("sellId", 0);
            title = bundle.getString("title");
            gameId = bundle.getString("gameId");
            mg_mem_id = bundle.getString("mg_mem_id");
            gameName = bundle.getString("gameName");
            memId = bundle.getString("memId");
            accountNickName = bundle.getString("accountNickName");
            serverName = bundle.getString("server");
            price = bundle.getFloat("price");
            desc = bundle.getString("desc");
            imgs = bundle.getStringArrayList("imgs");


        }
        // Publish mode only shows the passed server name; edit mode also restores title,
        // description and images.
        if (mode == MODE_PUBLISH) {
            tvGameArea.setText(serverName);
            tvTitleName.setText("选择要托管的小号");
        } else if (mode == MODE_EDIT) {
            tvTitleName.setText("修改");
            downloadImg(imgs);
            etTitle.setText(title);
            if (!TextUtils.isEmpty(title)) {
                etTitle.setSelection(title.length());
            }
            // Shows how many description characters remain out of 199; for example, a 50-character
            // description displays 149.
            tvCount.setText("" + (199 - desc.length()));
            tvGameArea.setText(serverName);
            etDescribe.setText(desc);
        }
        // Caps the title at 20 characters as typed.
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // The 199 limit matches the counter arithmetic, so the remaining count never goes below 0
        // through typing.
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
                    // Recomputes the remaining count on every edit, including text set
                    // programmatically in edit mode.
                    tvCount.setText("" + (199 - s.length()));
                }
            }
        });

        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String imgPath, ImageView imageView) {
                // The viewer gets a one-element list, so it shows only the tapped image at index
                // 0, not the whole box.
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(imgPath);
                ShowPicVPActivity.start(mContext, imgs, 0, true);
            }

            @Override
            public void onDeleteClick(int position, String imgPath) {
                imagebox.removeImage(position);
            }

            @Override
            public void onAddClick() {
                // Together with the minimum of 3 in checkInput, this keeps the screenshot count
                // between 3 and 9 on submit.
                if (imagebox.getAllImages().size() >= 9) {
                    T.show(mContext, "最多添加9张截图");
                    return;
                }
                // This tag must match the one onSelectPhotoEvent filters on, or cropped photos
                // will never reach the image box.
                String fileName = "screenshort";
                SelectPhotoCropActivity.start(mContext, fileName, R.color.text_black);
            }
        });
    }

    /**
     * 修改
     */
    private void edit(String smscode) {
        // Edits the listing identified by sellId through the deal/account/edit endpoint, sending
        // the SMS code and every image file in the box.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在生成截图");
        progressDialog.setProgress(0);
        progressDialog.setMax(imagebox.getAllImages().size());
        progressDialog.show();
        HttpParams params = AppApi.getCommonHttpParams("deal/account/edit");

        params.put("id", sellId);
        params.put("mg_mem_id", mg_mem_id);
        params.put("mem_id", memId);
        params.put("servername", serverName);
        params.put("price", "" + price);

        params.put("title", title);
        params.put("description", desc);
        params.put("smscode", smscode);
        int i = 1;
        // Each image is added under the same "image[]" key, so the server receives them as an
        // array in box order.
        for (String imgPath : imagebox.getAllImages()) {
            params.put("image[]", new File(imgPath));
            progressDialog.setProgress(i);
            i++;
        }
        progressDialog.dismiss();
        NetRequest.request(this)
                .setParams(params)
                .showDialog(true)
                .post(AppApi.getUrl("deal/account/edit"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        // A 200 code counts as success; any other code shows the server message
                        // and keeps the form so the user can retry.
                        if (data.getCode() == 200) {
                            T.show(mContext, "发布成功，请耐心等待审核通过");
                            // Clears the form before closing so the views hold no stale listing
                            // data.
                            clearInput();
                            finish();
                        } else {
                            T.show(mContext, "提交失败 " + data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String actionMsg) {
                        T.show(mContext, "提交失败 " + strMsg);
                    }
                });
    }
    /**
     * 发布
     */
    private void publish(String smscode,String re_price) {
        // Publishes a new trusteeship through manage/account/add; re_price is the amount chosen in
        // the money dialog, and the span comes from the days field.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在生成截图");
        progressDialog.setProgress(0);
        progressDialog.setMax(imagebox.getAllImages().size());
        progressDialog.show();
        HttpParams params = AppApi.getCommonHttpParams("manage/account/add");

        params.put("gameid", gameId);
        params.put("mem_id", memId);
        params.put("servername", serverName);
        params.put("price", "" + price);

        params.put("title", title);
        params.put("description", desc);
        params.put("smscode", smscode);
        params.put("price", re_price);
        params.put("span", days.getText().toString());
        // paytype is set by the money dialog listener just before this method is called, so it
        // reflects the reward type the user picked.
        params.put("reward_type", paytype);
        int i = 1;
        for (String imgPath : imagebox.getAllImages()) {
            params.put("image[]", new File(imgPath));
            progressDialog.setProgress(i);
            i++;
        }
        progressDialog.dismiss();
        NetRequest.request(this)
                .setParams(params)
                .showDialog(true)
                .post(AppApi.getUrl("manage/account/add"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        if (data.getCode() == 200) {
                            T.show(mContext, "发布成功，请耐心等待审核通过");
                            clearInput();
                            finish();
                        } else {
                            T.show(mContext, "提交失败 " + data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String actionMsg) {
                        T.show(mContext, "提交失败 " + strMsg);
                    }
                });
    }

    /**
     * Resets only the visible inputs; fields such as title and desc keep their values until
     * checkInput reads the views again.
     */
    private void clearInput() {
        tvGameArea.setText("");
        etTitle.setText("");
        etDescribe.setText("");
        imagebox.removeAllImages();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectPhotoEvent selectPhotoEvent) {
        // Accepts only crop results tagged "screenshort" that carry a bitmap and have status 1;
        // other tags belong to other screens.
        if ("screenshort".equals(selectPhotoEvent.tag)
                && selectPhotoEvent.bitmap != null
                && 1 == selectPhotoEvent.status) {
            // Saving the bitmap writes a file, so it runs off the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    final String path = BaseImageUtil.saveBitmap(selectPhotoEvent.bitmap).getAbsolutePath();

                    // Adding to the image box touches a view, so it is posted back to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imagebox.addImage(path);
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // photo events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下载截图并添加到图片框
     */
    private void downloadImg(final List<String> imgs) {
        // With no URLs, no dialog is shown and the image box stays empty.
        if (imgs == null || imgs.size() == 0) return;
        final LoadWaitDialogUtil loadingDialogView = new LoadWaitDialogUtil(true, "正在加载截图...");
        loadingDialogView.showDialog(mContext);

        // A one-element array lets the anonymous listeners update a shared counter, which a
        // captured local could not do.
        final int[] compliteCount = {0};
        for (String imgUrl : imgs) {
            FileDownloader.getImpl()
                    .create(imgUrl)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Both successes and errors bump the counter, so the loading dialog
                            // closes once every URL has finished either way; for example, 4 URLs
                            // with 1 failure give 3 + 1 = 4 and dismiss, but only the 3 downloaded
                            // files join the box.
                            compliteCount[0] = compliteCount[0] + 1;
                            imagebox.addImage(task.getTargetFilePath());
                            if (compliteCount[0] >= imgs.size()) {
                                if (loadingDialogView != null) {
                                    loadingDialogView.dismissDialog();
                                }
                                T.show(mContext, "截图加载完毕");
                            }
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // A failed download adds no image, but it still counts toward the
                            // total so the dialog is not left open.
                            compliteCount[0] = compliteCount[0] + 1;
                            if (compliteCount[0] >= imgs.size()) {
                                if (loadingDialogView != null) {
                                    loadingDialogView.dismissDialog();
                                }
                                T.show(mContext, "截图加载完毕");
                            }
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    })
                    .start();
        }
    }


    @OnClick(R.id.iv_titleLeft)
    public void leftClick() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Refreshes the balances again so the money dialog opened later in checkInput sees current
        // values.
        getmoney();
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = GsonUtil.getGson().toJson(baseRequestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);
        // Sends an empty request bean to user/detail; the response's mobile field decides whether
        // the user may continue.
        HttpCallbackDecode<UserInfoResultBean> userInfoListener = new HttpCallbackDecode<UserInfoResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                btnConfirm.setClickable(true);
                // A missing response and an empty mobile are handled alike: the user is sent to
                // account management to bind a phone first.
                if (data != null) {
                    if (!TextUtils.isEmpty(data
                            .getMobile())) {
                        //有绑定手机
                        checkInput(data);
                    } else {
                        //未绑定手机
                        T.show(mContext, "交易前前请先绑定手机");
                        AccountManageActivity.start(mContext);
                    }
                } else {
                    T.show(mContext, "交易前前请先绑定手机");
                    AccountManageActivity.start(mContext);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                btnConfirm.setClickable(true);
            }
        };
        // Shows a non-cancelable loading indicator and suppresses the listener's own toasts, so
        // only the messages here reach the user.
        userInfoListener.setShowTs(false);
        userInfoListener.setLoadingCancel(false);
        userInfoListener.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), userInfoListener);
    }

    private void checkInput(UserInfoResultBean data) {
        // Each check stops at the first failure with a toast, so the SMS dialog opens only when
        // every field passes.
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
        // The trimmed description must have at least 10 characters; the input filter caps it at
        // 199.
        if (desc.length()<10) {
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

        // The server name is taken from the editable field here, so a value the user typed
        // replaces the one passed in.
        serverName = tvGameArea.getText().toString().trim();
        if (TextUtils.isEmpty(serverName)) {
            T.show(mContext, "请选填写账号所在的区服信息");
            return;
        }
        // Rejects an empty days field and the exact text "0".
        if (days.getText().toString().length() == 0) {
            T.show(mContext, "请输入托管天数");
            return;
        }
        if (days.getText().toString().equals("0")) {
            T.show(mContext, "托管天数必须大于0");
            return;
        }

        // Requires at least 3 screenshots; the add handler already stops at 9.
        if (imagebox.getAllImages().size() < 3) {
            T.show(mContext, "至少上传3张截图");
            return;
        }

           // The SMS code is sent to the user's bound mobile; the entered code is passed on to
           // publish or edit as "smscode".
           new SendVerifyDialogUtil().showDialog(this, "" + data.getMobile()
                , new SendVerifyDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void ok(final String inputText) {
                        if (mode == MODE_PUBLISH) {
                            // Gives the dialog the latest balances fetched by getmoney before it
                            // is shown.
                            tsMoneyDialog.setPtb(ptb,gold);
                            tsMoneyDialog.setListener(new TsMoneyDialog.IListener() {
                                @Override
                                public void success(String money, int type) {
                                    tsMoneyDialog.dismiss();
                                    // The type must be stored before publish runs, because publish
                                    // sends it as "reward_type".
                                    paytype=type;
                                    publish(inputText,money);
                                }
                            });
                            tsMoneyDialog.show();

                        } else if (mode == MODE_EDIT) {
                            // Edit mode skips the money dialog and submits straight away with the
                            // SMS code.
                            edit(inputText);
                        }
                    }

                    public void cancel() {

                    }
                });
    }
    /**
     * Balances filled in by getmoney; they stay 0 until a successful response arrives.
     */
    double ptb = 0;
    double gold = 0;
    /**
     * Fetches the account balances from get_all_money and stores them in ptb and gold; other
     * fields of the response are not used.
     */
    private void getmoney() {
        HttpParams params = AppApi.getCommonHttpParams("get_all_money");
        NetRequest.request(this)
                .setParams(params)
                .send(AppApi.getUrl("get_all_money"), new HttpJsonCallBackDialog<String>() {

                    @Override
                    public void onJsonSuccess(int error, String msg, String strObj) {
                        JSONObject obj = JSON.parseObject(strObj);
                        // Only a response with code 200 updates the balances; other codes and
                        // request failures leave the previous values.
                        if (200 == obj.getInteger("code")) {
                            ptb = obj.getJSONObject("data").getDouble("ptb");
                            gold = obj.getJSONObject("data").getDouble("gold");
                        }

                    }
                    @Override
                    public void onDataSuccess(String data) {
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String actionMsg) {
                    }
                });

    }
    /**
     * Reward type chosen in the money dialog, stored here for publish to send.
     */
    int paytype=0;

}
