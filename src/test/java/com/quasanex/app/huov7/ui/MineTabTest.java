/*
 * Tests the "我的" tab of the main screen both logged out and logged in, and shares helpers that
 * other tests import. openMineTab selects the tab by its label, text reads a TextView's text by
 * id, and opens taps a view and reports the class of the activity it started. Logged out, each
 * gated row leads to LoginActivity. After backend.loginAs, the tab shows the account's profile,
 * the rows open their sections, and the gift list copies a gift code to the clipboard.
 */
package com.quasanex.app.huov7.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.widget.AileTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps the "我的" tab of the main screen. */
    public static void openMineTab(MainActivity main) {
        // The tab is matched by its visible label rather than its index. contentEquals compares
        // the CharSequence text directly. If no child carries the label, nothing is clicked and
        // the caller's later assertions fail.
        AileTabView tabs = main.findViewById(R.id.main_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * id is not found under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view (after the click debouncer's reset has run) and returns the class name of the screen it opened. */
    static String opens(MainActivity main, int id) {
        // Idling first lets the click debouncer's pending reset run. Without it, a tap soon after
        // an earlier one would be ignored, getNextStartedActivity would give null, and reading its
        // component would throw.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the oldest recorded start, so successive calls step
        // through the started screens in order.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutTheGatedRowsOpenTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMineTab(main);
        assertEquals("未登录", text(main.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.ll_my_account));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.ll_my_gift));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.ll_my_wallet));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.ll_login));
    }

    @Test
    public void loggedInShowsTheUserAndOpensTheSections() throws InterruptedException {
        backend.loginAs("wanjia88");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMineTab(main);
        View page = main.getWindow().getDecorView();
        // The profile fills in asynchronously. The deposit label (yajin) reaching its final text
        // is used as the sign that the profile response has been applied before the other fields
        // are read.
        AppTestSupport.await(() -> text(page, R.id.yajin).equals("已缴纳押金"));
        assertEquals("追风少年", text(page, R.id.tv_name));
        assertEquals("560", text(page, R.id.tv_ptb));
        assertEquals("已绑定手机", text(page, R.id.tv_bind_mobile));
        assertEquals(AccountManageActivity.class.getName(), opens(main, R.id.ll_my_account));
        assertEquals(AccountManageActivity.class.getName(), opens(main, R.id.riv_head));

        // Idled for the same debouncer reason as in opens. The gift row is tapped here directly
        // because the test needs the started intent itself, not just its class name.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my_gift).performClick();
        // Passing the started intent to buildActivity gives the gift screen the extras the tab
        // sent.
        MineGiftCouponListActivity gifts = Robolectric.buildActivity(MineGiftCouponListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("苍穹仙域新手礼包", text(list.getChildAt(0), R.id.tv_gift_name));
        // Tapping copy places the gift code on the clipboard, which is read back from the first
        // item of the primary clip.
        list.getChildAt(0).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CQXY3H6N2D", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
