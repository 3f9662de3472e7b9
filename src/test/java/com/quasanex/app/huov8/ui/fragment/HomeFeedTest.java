/*
 * Robolectric tests of the home tab. Each test builds MainActivity, takes the fragment at pager
 * position 0 and waits until its item list ends in an ImgBean before it checks anything. The
 * static helpers turn a view tree, or every row of a RecyclerView, into newline-separated text,
 * and assertInOrder checks that given pieces appear in that text in sequence. RankingTest reuses
 * texts and assertInOrder. Sticky EventBus events are cleared after each test.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liang530.views.convenientbanner.ConvenientBanner;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.model.SpecialListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private MainActivity main;

    @After
    public void clearEvents() {
        // The default bus keeps the last sticky MessageEvent posted in
        // redPointFollowsUnreadMessagesAndAvatarOpensDrawer. Without this removal, a fragment that
        // registers in a later test would receive it and start with its red point already set.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The home tab, opened as the app opens it, once the whole request chain has answered. */
    private MainTjFragmentV8 openHome() throws InterruptedException {
        // The cast on the next line needs pager position 0 to hold a MainTjFragmentV8. Any other
        // fragment there fails the test with a ClassCastException.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 0)).setup().get();
        MainTjFragmentV8 home = (MainTjFragmentV8) main.pagerAdapter.getItem(0);
        // A non-empty list is not enough, because it can still be partly filled. The condition
        // holds only once the last entry is an ImgBean.
        AppTestSupport.await(() -> !home.items.isEmpty() && home.items.get(home.items.size() - 1) instanceof ImgBean);
        return home;
    }

    /** The texts of the view's TextViews, top to bottom, one per line. */
    public static String texts(View view) {
        // This is a depth-first walk. A TextView adds its text and a newline, a ViewGroup adds its
        // children in child order, and any other view adds an empty string. For example, a title
        // TextView followed by a LinearLayout holding TextViews "a" and "b" gives "title\na\nb\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and adds an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The row at this position of the list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView only lays out rows near the visible window. The row is scrolled to, and a
        // measure and layout pass at the list's current size is forced at once, so its view exists
        // right away. findViewByPosition gives null if the row still was not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of every row of the list, first to last. */
    public static String texts(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        // Each position is scrolled to in turn, so rows that start off screen are included and the
        // text stays in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(texts(row(list, i)));
        }
        return texts.toString();
    }

    /**
     * from moves past the end of each match, so parts must appear in order and may not overlap. A
     * repeated part needs two separate occurrences. For example, with texts "a\nb\na\n", the parts
     * "a","a" match at 0 and then at 4, but "b","b" fail on the second "b".
     */
    public static void assertInOrder(String texts, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = texts.indexOf(part, from);
            assertTrue(part + " missing or out of order in:\n" + texts, at >= 0);
            from = at + part.length();
        }
    }

    @Test
    public void homeShowsBannerNoticesColumnsBookingsAndSpecials() throws InterruptedException {
        MainTjFragmentV8 home = openHome();

        // The feed's first child is taken as the banner, and it has three pages.
        ConvenientBanner<?> banner = (ConvenientBanner<?>) home.recyclerView.getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        String shown = texts(home.recyclerView);
        // 山海奇缘 is listed twice because it appears once in the new-games grid and once more under
        // the first special.
        assertInOrder(shown, "【公告】  狂暴射手今日开服，首充送好礼", "分类", "BT游戏",
                "新游首发", "山海奇缘", "狂暴射手", "王城争霸", "梦幻灵宠", "精品推荐",
                "新游预约", "武林至尊BT", "未预约", "龙纹战纪", "星辰物语BT", "幻境之门",
                "仙侠修真专题", "更多", "苍穹仙域", "山海奇缘", "天涯明月",
                "策略经营专题", "三国霸业", "动作竞技专题", "极速飞车", "剑影江湖");
        // The new-games grid shows the newest four only.
        assertFalse(shown.substring(shown.indexOf("新游首发"), shown.indexOf("精品推荐")).contains("极速飞车"));
    }

    @Test
    public void specialMoreListsTheSpecialsGames() throws InterruptedException {
        MainTjFragmentV8 home = openHome();
        int special = 0;
        // This finds the first special in the item list. If there is none, the index runs past the
        // end and get throws.
        while (!(home.items.get(special) instanceof SpecialListBean.DataBean.ListBeanX)) {
            special++;
        }
        row(home.recyclerView, special).findViewById(R.id.tv_more).performClick();

        // getNextStartedActivity only records the intent. The list activity is then built from
        // that same intent, so it receives the extras the click put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), next.getComponent().getClassName());
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, next).setup().get();
        AppTestSupport.await(() -> texts(list.getWindow().getDecorView()).contains("天涯明月"));
        assertInOrder(texts(list.getWindow().getDecorView()), "仙侠修真专题", "苍穹仙域", "山海奇缘", "天涯明月");
        // 三国霸业 belongs to the second special (see the order checked on the home feed), so its
        // absence shows that only the clicked special's games are listed.
        assertFalse(texts(list.getWindow().getDecorView()).contains("三国霸业"));
    }

    @Test
    public void redPointFollowsUnreadMessagesAndAvatarOpensDrawer() throws InterruptedException {
        MainTjFragmentV8 home = openHome();
        View redPoint = home.getView().findViewById(R.id.iv_redPoint);
        assertEquals(View.INVISIBLE, redPoint.getVisibility());

        // The red point follows the latest sticky event: the first event shows it and the second
        // hides it. Each check runs straight after its post.
        EventBus.getDefault().postSticky(new MessageEvent(0, 2));
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        EventBus.getDefault().postSticky(new MessageEvent(1, 1));
        assertEquals(View.INVISIBLE, redPoint.getVisibility());

        home.getView().findViewById(R.id.mean).performClick();
        // This lets one second of main-looper time pass, so the open animation started by the
        // click can run.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer slides as it is drawn.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // The drawer is only checked after the draw on the line above.
        assertTrue(main.drawerLayout.isDrawerVisible(GravityCompat.START));
    }
}
