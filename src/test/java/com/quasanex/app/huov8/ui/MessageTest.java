/*
 * Robolectric tests cover the message centre that MainActivity's message button opens. They check
 * the red points for system and activity messages, that reading the system list and resuming the
 * centre hides those points (the home screen's point too), and that both lists require a login and
 * show only the member's own messages. openCenter keeps the MainActivity in main so the home red
 * point can be checked after the centre changes. Sticky EventBus events are removed after each
 * test.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * openCenter sets this, and it is read by the red-point test.
     */
    private MainActivity main;

    @After
    public void clearEvents() {
        // Sticky events stay in the default bus from one test to the next, so they are removed to
        // keep one test's state out of the following one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The message centre, opened from the home tab's message button. */
    private ActivityController<MessageCenterActivity> openCenter() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the pending main-thread work before the click lets the home screen finish
        // setting up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ib_goto_msg).performClick();
        // It returns the controller rather than the activity so a test can drive pause and resume.
        return Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the row of the centre; gives the screen it starts. */
    private static Intent tap(MessageCenterActivity center, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        center.findViewById(id).performClick();
        return shadowOf(center).getNextStartedActivity();
    }

    /**
     * Opens the list from the intent, waits for at least one row, and returns the title, a
     * newline, and then texts(list).
     */
    private static String messages(Intent intent) throws InterruptedException {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return TradeMarketTest.text(messages, R.id.tv_titleName) + "\n" + texts(list);
    }

    @Test
    public void readingTheSystemMessagesClearsTheirRedPoints() throws InterruptedException {
        backend.loginAs("test001");
        ActivityController<MessageCenterActivity> controller = openCenter();
        MessageCenterActivity center = controller.get();
        View homePoint = main.findViewById(R.id.iv_redPoint);
        AppTestSupport.await(() -> center.ivRedPointSys.getVisibility() == View.VISIBLE);
        // The activity point is INVISIBLE, not GONE, when there is nothing new.
        assertEquals(View.INVISIBLE, center.ivRedPointAct.getVisibility());
        assertEquals(View.VISIBLE, homePoint.getVisibility());

        String system = messages(tap(center, R.id.ll_system_msg));
        assertInOrder(system, "系统消息", "交易审核通过", "您发布的账号已通过审核，正在出售中。", "账号安全提醒", "欢迎加入");
        // After the system list is opened, the store's sys_newmsg for test001 reads 1.
        assertEquals(1, backend.store().find("users", "username", "test001").get("sys_newmsg").getAsInt());

        // Cycling pause and resume lets the centre refresh, after which its system point and
        // MainActivity's point are both INVISIBLE.
        controller.pause().resume();
        AppTestSupport.await(() -> center.ivRedPointSys.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, homePoint.getVisibility());
    }

    @Test
    public void theListsNeedALoginAndShowTheMembersOwnMessagesOnly() throws InterruptedException {
        MessageCenterActivity center = openCenter().get();
        // Without a login, both rows start LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(center, R.id.ll_system_msg).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(center, R.id.ll_active_msg).getComponent().getClassName());

        backend.loginAs("player2024");
        String system = messages(tap(center, R.id.ll_system_msg));
        assertInOrder(system, "系统消息", "账号安全提醒", "欢迎加入");
        assertFalse(system.contains("交易审核通过"));
        // The substring has 11 characters: 活动消息 is 4, the newline is 1 and 新游预约有礼 is 6, so it
        // checks the title and the first message.
        assertEquals("活动消息\n新游预约有礼", messages(tap(center, R.id.ll_active_msg)).substring(0, 11));
    }
}
