/*
 * Splash screen that requests the permissions in AileConstants.PERMISSIONS on Android 6.0 and
 * later when any are missing, then starts HuoSdkService, sets the SDK restart flag, calls
 * AppManager.finishOthers and opens MainActivity three seconds later. startServiceAndEnterMain is
 * reached either directly from onCreate or from the permission callback with request code 11.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.service.HuoSdkService;
import com.quasanex.app.huov7.util.AileConstants;
import com.game.sdk.SdkConstant;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.liang530.manager.AppManager;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends ImmerseActivity {

    @BindView(R.id.iv_start_img)
    ImageView ivStartImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding must come after setContentView so that iv_start_img exists in the inflated
        // layout.
        ButterKnife.bind(this);

        //6.0以上版本需要获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !EasyPermissions.hasPermissions(this, AileConstants.PERMISSIONS)) {
            Log.i("权限", "没有权限");
            requestPermissions(AileConstants.PERMISSIONS, 11);
        } else {
            startServiceAndEnterMain();
            Log.i("权限", "有权限");
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        }
    }

    private void startServiceAndEnterMain() {
        Log.i("权限", "StartActivity HuoSdkService");
        startService(new Intent(this, HuoSdkService.class));
        SdkConstant.app_is_normal_restart = 1;
        AppManager.getInstance().finishOthers(WelcomeActivity.this);
        // After 3000 ms MainActivity.start runs with 0, and finish removes this screen so Back
        // does not return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(mContext, 0);
                finish();
            }
        }, 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("权限", "请求权限完成");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is not examined, so the service starts and MainActivity opens whether or
        // not the user granted the permissions.
        if (requestCode == 11) {  //申请权限的返回码
            startServiceAndEnterMain();
        }
    }

}
