/*
 * Robolectric tests that open the new-game center from a home-tab shortcut and check its three
 * tabs: new arrivals with a day filter, bookable games and their detail launch extras, and a
 * ranking that follows booking counts. The two public static helpers poll with
 * AppTestSupport.await until layout or loading has produced what they need, and other tests can
 * call them. Lists are compared as joined text through HomeFeedTest's texts and assertInOrder
 * helpers.
 */
package com.quasanex.app.huov8.ui.newgame;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.WelfareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.row;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps the home tab's shortcut with this id; returns the screen it starts. */
    public static Intent tapOnHome(int id) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        AppTestSupport.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return main.findViewById(id) != null;
        });
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list of a tab's fragment, once its texts pass the check. */
    public static RecyclerView list(Fragment page, Predicate<String> shown) throws InterruptedException {
        // The fragment's view and list may not exist yet, so both are checked before the predicate
        // runs. After a filter change the old rows stay until the reload ends, so callers pass a
        // check for a game that must appear or disappear.
        AppTestSupport.await(() -> page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null
                && shown.test(texts((RecyclerView) page.getView().findViewById(R.id.recyclerView))));
        return page.getView().findViewById(R.id.recyclerView);
    }

    private NewGameActivity open(int tab) throws InterruptedException {
        Intent next = tapOnHome(R.id.xy);
        assertEquals(NewGameActivity.class.getName(), next.getComponent().getClassName());
        NewGameActivity center = Robolectric.buildActivity(NewGameActivity.class, next).setup().get();
        assertEquals("新游中心", center.tvTitleName.getText().toString());
        // The tab index selects the page. Tests then read the fragment at the same index of
        // center.list (0 arrivals, 1 bookings, 2 ranking).
        center.vpKaifu.setCurrentItem(tab);
        return center;
    }

    /**
     * sx_rl opens the day popup, and option is the id of the choice to click. The popup is
     * returned so the caller can check which mark it shows.
     */
    private static PopupWindow pickDay(NewArrivalFragment arrivals, int option) {
        arrivals.sx_rl.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        return popup;
    }

    @Test
    public void newArrivalsListThisWeeksOnlineGamesAndFilterByDay() throws InterruptedException {
        NewArrivalFragment arrivals = (NewArrivalFragment) open(0).list.get(0);
        // The wait ends when the week's last expected game is present, so the whole week list has
        // loaded.
        String week = texts(list(arrivals, t -> t.contains("梦幻灵宠")));
        assertInOrder(week, "山海奇缘", "魔域战记BT", "狂暴射手", "王城争霸", "萌宠大乱斗BT", "梦幻灵宠");
        assertFalse(week.contains("荒岛求生") || week.contains("极速飞车"));
        assertEquals("上架时间：一周内", arrivals.time.getText().toString());

        // Options and marks are offset by one: choosing t2 must show img1, and t3 must show img2.
        PopupWindow popup = pickDay(arrivals, R.id.t2);
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.img1).getVisibility());
        // A game that only the week list shows must vanish first, which proves the list was
        // reloaded.
        String today = texts(list(arrivals, t -> !t.contains("梦幻灵宠")));
        assertInOrder(today, "山海奇缘", "魔域战记BT");
        assertFalse(today.contains("狂暴射手"));
        assertEquals("上架时间：今天", arrivals.time.getText().toString());

        popup = pickDay(arrivals, R.id.t3);
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.img2).getVisibility());
        String yesterday = texts(list(arrivals, t -> !t.contains("山海奇缘")));
        assertInOrder(yesterday, "狂暴射手");
        assertEquals("上架时间：昨天", arrivals.time.getText().toString());
    }

    @Test
    public void reservationsListBookableGamesAndOpenTheDetailWithTheMembersBooking() throws InterruptedException {
        // The booking row ties the logged-in member to game 113. Opening that game's detail then
        // carries yy 1, while the unbooked row 0 carries yy 2.
        JsonObject user = backend.loginAs("test001");
        JsonObject booking = new JsonObject();
        booking.add("mem_id", user.get("mem_id"));
        booking.addProperty("gameid", "113");
        backend.store().table("bookings").add(booking);
        NewGameActivity center = open(1);
        Fragment page = center.list.get(1);
        RecyclerView games = list(page, t -> t.contains("幻境之门"));
        assertInOrder(texts(games), "武林至尊BT", "12月26日 开服", "武侠", "8.0", "龙纹战纪", "8.8", "星辰物语BT", "幻境之门", "8.2");

        // Row 1 is game 113 with rating 8.8, which the detail receives as gameId and pf.
        row(games, 1).performClick();
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(GameDetailV8Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("113", detail.getStringExtra("gameId"));
        assertEquals(1, detail.getIntExtra("yy", 0));
        assertEquals("8.8", detail.getStringExtra("pf"));
        row(games, 0).performClick();
        assertEquals(2, shadowOf(center).getNextStartedActivity().getIntExtra("yy", 0));

        // The qy view opens the rules page at the URL built by AppApi.getUrl for that path.
        page.getView().findViewById(R.id.qy).performClick();
        Intent rules = shadowOf(center).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("抢约福利", rules.getStringExtra("titleName"));
        assertEquals(AppApi.getUrl("ruledisplay/book"), rules.getStringExtra("apiName"));
    }

    @Test
    public void rankingOrdersBookableGamesByReservations() throws InterruptedException {
        // One game's booking count is raised to 20000, so the expected order holds only if the
        // ranking reads bookcount from the store.
        backend.store().find("games", "gameid", "308").addProperty("bookcount", 20000);
        NewGameActivity center = open(2);
        String shown = texts(list(center.list.get(2), t -> t.contains("幻境之门")));
        assertInOrder(shown, "新游预约榜", "根据玩家期待值排行", "星辰物语BT", "龙纹战纪", "幻境之门", "武林至尊BT");
    }
}
