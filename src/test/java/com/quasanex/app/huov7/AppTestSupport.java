package com.quasanex.app.huov7;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.rules.ExternalResource;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the stand-in backend on a free port for each test, points AppApi.BASE_URL at
 * it and stops it afterwards.
 * <pre>
 * &#64;Rule public final AppTestSupport backend = new AppTestSupport();
 * ...
 * AppTestSupport.await(() -&gt; done);   // runs the main looper until the callback has run
 * </pre>
 */
public class AppTestSupport extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = new Backend().start(0);
        AppApi.BASE_URL = backend.store().base;
    }

    @Override
    protected void after() {
        // runs what the test left queued, such as the reset of ButterKnife's click debouncer, whose
        // flag is static and would otherwise drop the next test's first click
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    public Backend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    /** Logs the app in as the member with this username (users.json); returns the member's row. */
    public JsonObject loginAs(String username) {
        JsonObject user = store().find("users", "username", username);
        user.addProperty("user_token", UUID.randomUUID().toString());
        AppLoginControl.saveLoginState(user.get("mem_id").getAsString(), user.get("user_token").getAsString());
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on it); fails after about 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the stand-in backend", condition.getAsBoolean());
    }

    /** The text of a view in the list row at position, after laying the list out. */
    public static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
