/*
 * Robolectric tests of the red-packet hub RedEnvelopesActivity. One test follows the drawer entry,
 * which starts LoginActivity while logged out and the hub once logged in, and checks the hub's
 * tabs, links and back title. Another opens packets and checks the count, the money gained, the
 * total and the member's stored gold. The last covers the share page: copying the link, sharing,
 * and saving the invite image. startedBy clicks a view, runs the main looper and returns the class
 * name of the activity that was started.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.youngkaaa.yviewpager.YViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String startedBy(RedEnvelopesActivity hub, int id) {
        hub.findViewById(id).performClick();
        // The looper is run so that work posted by the click is done before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDrawerEntryOpensTheHubWithItsTabsAndLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_hongbao).performClick();
        // While logged out, the drawer entry starts the login screen and not the hub.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        backend.loginAs("test001");
        main.findViewById(R.id.drawer_hongbao).performClick();
        // The hub is built from the intent that the second click started.
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = hub.findViewById(R.id.tablayout);
        assertEquals("分享开红包", tabs.getTabAt(0).getText().toString());
        assertEquals("推广赚金币", tabs.getTabAt(1).getText().toString());
        assertEquals(ShareMoneyActivity.class.getName(), startedBy(hub, R.id.syxq));
        assertEquals(GetGoldActivity.class.getName(), startedBy(hub, R.id.getgold));
        hub.findViewById(R.id.tv_titleName).performClick();
        // Clicking the title name finishes the hub.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void openingPacketsAddsTheirMoneyUntilNoneAreLeft() throws InterruptedException {
        backend.loginAs("test001");
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View page = hub.getWindow().getDecorView();
        // The member starts with two packets and a total of 2.5.
        AppTestSupport.await(() -> text(page, R.id.num).equals("2个"));
        assertEquals("2.5元", text(page, R.id.totlemoney));

        hub.findViewById(R.id.open).performClick();
        AppTestSupport.await(() -> text(page, R.id.num).equals("1个"));
        // Opening one packet gains 1.2, so the total becomes 2.5 + 1.2 = 3.7 and the stored remain
        // becomes 12.5 + 1.2 = 13.7.
        assertEquals("1.2元", text(page, R.id.getmoney));
        assertEquals("3.7元", text(page, R.id.totlemoney));
        // After the first packet, the open button is hidden and the aging button takes its place
        // for the next packet.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.aging).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.open).getVisibility());
        assertEquals("13.7", backend.store().find("gold", "mem_id", "10001").get("remain").getAsString());

        hub.findViewById(R.id.aging).performClick();
        // The second packet gains 0.88 and leaves none. A further click only gives the toast
        // checked below.
        AppTestSupport.await(() -> text(page, R.id.num).equals("0个"));
        assertEquals("0.88元", text(page, R.id.getmoney));
        hub.findViewById(R.id.aging).performClick();
        assertEquals("当前可开启红包数量为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSharePageCopiesSharesAndSavesTheInvite() throws InterruptedException {
        backend.loginAs("test001");
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        ((YViewPager) hub.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = hub.getWindow().getDecorView();
        String link = backend.store().base + "api2/v7/redpack/invite/10001";
        // The page is ready once the url view shows the member's invite link.
        AppTestSupport.await(() -> text(page, R.id.url).equals(link));

        hub.findViewById(R.id.copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Pending main-looper work from the copy is run before sharing.
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.share).performClick();
        // The share is confirmed by any captured log message that starts with the success text and
        // contains this exact link.
        AppTestSupport.await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("分享成功") && log.msg.contains("url=" + link)));

        hub.findViewById(R.id.downloadimg).performClick();
        // The image is expected in a shareImg folder under external storage, and the wait is on
        // that file existing.
        File saved = new File(Environment.getExternalStorageDirectory(), "shareImg/分享开红包.jpg");
        AppTestSupport.await(saved::isFile);
        // Only the toast's fixed prefix is checked, since the saved path comes after it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
    }
}
