/*
 * Checks that the main screen's name and money views show the logged-in member and route to the
 * account page. It also checks that logout resets both pairs of views and routes the same buttons
 * to login.
 */
package com.quasanex.app.huov7.ui;

import android.os.Looper;
import android.view.View;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov7.ui.MineTabTest.opens;
import static com.quasanex.app.huov7.ui.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @Test
    public void showsTheUserOpensTheAccountAndLogoutClears() throws InterruptedException {
        backend.loginAs("test001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabTest.openMineTab(main);
        View root = main.getWindow().getDecorView();
        AppTestSupport.await(() -> text(root, R.id.name).equals("星河漫游者") && text(root, R.id.tv_name).equals("星河漫游者"));
        assertEquals("128.5", text(root, R.id.money));
        assertEquals(AccountManageActivity.class.getName(), opens(main, R.id.relatv));
        assertEquals(AccountManageActivity.class.getName(), opens(main, R.id.setting));

        // Runs what the two opens clicks left posted, including the reset of ButterKnife's click
        // debouncer, so that the logout click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.outlogin).performClick();
        // Logout takes effect within the click, so the state and the texts are checked with no
        // wait.
        assertFalse(AppLoginControl.isLoggedIn());
        assertEquals("未登录", text(root, R.id.name));
        assertEquals("0.00", text(root, R.id.money));
        assertEquals("未登录", text(root, R.id.tv_name));
        assertEquals("0.00", text(root, R.id.tv_ptb));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.setting));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.relatv));
    }
}
