package com.quasanex.app.huov7;

import android.app.Application;

import com.quasanex.app.huov7.util.AppLoginControl;

/** The application: opens the stored login state before any screen reads it. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppLoginControl.init(this);
    }
}
