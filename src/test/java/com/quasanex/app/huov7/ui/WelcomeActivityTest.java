/*
 * Checks the splash flow. With the app's permissions granted, WelcomeActivity stays open past 2900
 * ms of main-looper time and, by 3000 ms, has started MainActivity and finished. The main screen
 * built from that intent has one tab per pager page, each tab selects its own page, and the
 * logged-out name label shows.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.AileConstants;
import com.quasanex.app.huov7.view.widget.AileTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @Test
    public void welcomeLeadsToMainActivityWithItsTabs() {
        // Permissions are granted before the activity is built, so any permission check during its
        // startup already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AileConstants.PERMISSIONS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling 2900 ms and then 100 ms more brackets the delay: the screen is still open at 2900
        // ms and has moved on by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(welcome.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AileTabView tabs = main.findViewById(R.id.main_tab);
        assertEquals(main.pagerAdapter.getCount(), tabs.getChildCount());
        // Clicking from the last tab to the first makes every click change the page, including
        // index 0, which is already current at start.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, main.mainVp.getCurrentItem());
        }
        assertEquals("未登录", ((TextView) main.findViewById(R.id.name)).getText().toString());
    }
}
