/*
 * Boots the app as a launcher would and records its first real screen. The Backend listens on the
 * port AppApi.BASE_URL already names, WelcomeActivity runs with its permissions granted, and the
 * activity it starts is built from that same intent. After the main looper has idled for network
 * answers, printTexts prints the visible texts and the decor view is drawn into a PNG.
 */
package com.quasanex.app.huov7;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.WelcomeActivity;
import com.quasanex.app.huov7.util.AileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (the README's start command): the stand-in backend on the port
 * of AppApi.BASE_URL, WelcomeActivity with its permissions granted, its 3000 ms, then the screen
 * it opens; prints that screen's visible texts and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start(URI.create(AppApi.BASE_URL).getPort());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AileConstants.PERMISSIONS);
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Advances the paused main looper's clock by 3000 ms, running every post due by then;
            // if nothing was started by that point, next is null and the following line throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            Intent next = shadowOf(welcome).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // 200 rounds of idle plus a 10 ms sleep give request threads about two seconds to post
            // their answers to the main looper.
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target/screenshots").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screenshots/main.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screenshots/main.png");
        } finally {
            // Stopping in finally frees the port even when a step above throws.
            backend.stop();
        }
    }

    /**
     * Walks depth-first; a view that is not VISIBLE ends the walk of its whole subtree, and
     * TextView subclasses such as buttons print too when their text is non-empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
