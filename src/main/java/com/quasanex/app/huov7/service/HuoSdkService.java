package com.quasanex.app.huov7.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.FileDownloader;

/** Started once at launch: prepares the download engine that game downloads go through. */
public class HuoSdkService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloader.setup(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
