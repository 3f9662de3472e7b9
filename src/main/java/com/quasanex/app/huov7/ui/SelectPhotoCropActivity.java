package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.liang530.photopicker.beans.SelectPhotoEvent;
import com.quasanex.app.huov7.base.ImmerseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick an image and hands it back to whoever started it: posts
 * SelectPhotoEvent(tag, 1, bitmap) on EventBus, or status 0 without a bitmap when none was picked.
 */
public class SelectPhotoCropActivity extends ImmerseActivity {
    private static final int REQUEST_PICK = 1;

    /** colorRes colours the status bar while the picker is open. */
    public static void start(Context context, String tag, int colorRes) {
        context.startActivity(new Intent(context, SelectPhotoCropActivity.class).putExtra("tag", tag).putExtra("color", colorRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getIntent().getIntExtra("color", android.R.color.black)));
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // unreadable: handed back as nothing picked
            }
        }
        EventBus.getDefault().post(new SelectPhotoEvent(getIntent().getStringExtra("tag"), bitmap == null ? 0 : 1, bitmap));
        finish();
    }
}
