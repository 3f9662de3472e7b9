package com.quasanex.app.huov7.util;

import android.Manifest;

public class AileConstants {
    /** Asked for at the first start: downloads and pictures go to storage, the device id to the SDK. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
}
