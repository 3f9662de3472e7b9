/*
 * A Robolectric test covers the open-test and server-opening schedule that the home screen's test
 * button starts, reached through NewGameTest.tapOnHome. TestGameActivity has two pager pages, 开测
 * and 开服. Each page is read with NewGameTest.list once its texts include the last game expected,
 * checked for order and for a game that must be missing, and a row of the 开服 page opens the game
 * detail.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.row;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static com.quasanex.app.huov8.ui.newgame.NewGameTest.list;
import static com.quasanex.app.huov8.ui.newgame.NewGameTest.tapOnHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenServerTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @Test
    public void scheduleListsOpenTestsAndServerOpeningsFromToday() throws InterruptedException {
        Intent next = tapOnHome(R.id.test);
        assertEquals(TestGameActivity.class.getName(), next.getComponent().getClassName());
        TestGameActivity schedule = Robolectric.buildActivity(TestGameActivity.class, next).setup().get();
        assertEquals("开测", schedule.vpHot.getAdapter().getPageTitle(0));
        assertEquals("开服", schedule.vpHot.getAdapter().getPageTitle(1));

        // The condition passed to list names 星辰物语BT, the last game expected on the 开测 page.
        String tests = texts(list(schedule.list.get(0), t -> t.contains("星辰物语BT")));
        // The time is built from today's date as MM-dd plus 14:00, so the expected text follows
        // the day the test runs.
        assertInOrder(tests, "幻境之门", new SimpleDateFormat("MM-dd").format(new Date()) + " 14:00", "首次封闭测试",
                "龙纹战纪", "删档计费测试", "星辰物语BT", "不删档测试");
        // 山海奇缘 must not appear among the tests.
        assertFalse(tests.contains("山海奇缘"));

        // Switching to page 1 shows the server openings, which are read once 战神无双BT, the last one
        // expected, appears.
        schedule.vpHot.setCurrentItem(1);
        RecyclerView openings = list(schedule.list.get(1), t -> t.contains("战神无双BT"));
        assertInOrder(texts(openings), "剑影江湖", "江湖18服", "王城争霸", "王城3服", "传奇霸主BT", "传奇66服", "战神无双BT", "无双8服");
        // 苍穹仙域 must not appear among the openings.
        assertFalse(texts(openings).contains("苍穹仙域"));

        row(openings, 0).performClick();
        Intent detail = shadowOf(schedule).getNextStartedActivity();
        assertEquals(GameDetailV8Activity.class.getName(), detail.getComponent().getClassName());
        // The first opening, 剑影江湖, passes gameId "105" as a String extra.
        assertEquals("105", detail.getStringExtra("gameId"));
    }
}
