package com.quasanex.app.huov7;

import android.app.Application;

import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.util.AppLoginControl;

import me.drakeet.multitype.GlobalMultiTypePool;

/**
 * The application: opens the stored login state before any screen reads it, and registers the
 * row types every list shares (applyGlobalMultiTypePool).
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppLoginControl.init(this);
        GlobalMultiTypePool.register(SplitLine.class, new SplitLineViewProvider());
    }
}
