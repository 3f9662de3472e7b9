/*
 * Checks the BT game tab of the main screen: its banner, notice marquee and red point, the
 * recommendation, ranking and category sub-pages, and the coupon, game and list screens they open.
 * openTab builds MainActivity, taps the second tab and stores the activity and the BTGameFragment
 * in fields that each test then uses. page finds a sub-page fragment of a given class once its
 * list has rows. Sticky events posted by a test are removed after it, so the next test does not
 * receive them.
 */
package com.quasanex.app.huov8.ui.btgame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.view.widget.AileTabView;
import com.quasanex.app.huov8.ui.fragment.ImgBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BTGameTabTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * main and bt are set only by openTab, so each test calls it before touching them.
     */
    private MainActivity main;
    private BTGameFragment bt;

    @After
    public void clearEvents() {
        // EventBus.getDefault() is shared across the process, and sticky events are replayed to
        // later subscribers, so without this removal a posted MessageEvent would reach the next
        // test's fragments.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Taps the BT游戏 tab of the main screen and waits for its recommendations and specials. */
    private BTTuiJianFragment openTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AileTabView tabs = main.findViewById(R.id.main_tab);
        // Child 1 of the tab bar is the BT tab, and pagerAdapter item 1 is its fragment.
        assertEquals("BT游戏", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        bt = (BTGameFragment) main.pagerAdapter.getItem(1);
        BTTuiJianFragment tuijian = page(BTTuiJianFragment.class);
        // The wait needs a non-empty item list ending in an ImgBean, the state the tests expect
        // once both recommendations and specials have arrived.
        AppTestSupport.await(() -> !tuijian.items.isEmpty() && tuijian.items.get(tuijian.items.size() - 1) instanceof ImgBean);
        return tuijian;
    }

    /** Shows the BT sub-tab holding a fragment of this class and returns it once its list has rows. */
    private <T extends Fragment> T page(Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda pass out what it found, since a captured local must be
        // effectively final.
        Object[] found = new Object[1];
        AppTestSupport.await(() -> {
            // The child fragments are scanned afresh on each poll because a sub-page may appear
            // only after the pager has moved to it; a fragment counts only if it has the given
            // class and its recyclerView has an adapter with rows.
            for (Fragment fragment : bt.getChildFragmentManager().getFragments()) {
                RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
                if (type.isInstance(fragment) && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private void layOut() {
        View root = main.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080x1920 so the banner's page views have
        // bounds and can take clicks.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tabShowsBannerNoticesRecommendationsAndSpecials() throws InterruptedException {
        BTTuiJianFragment tuijian = openTab();
        assertEquals(View.VISIBLE, bt.tex.getVisibility());
        assertEquals("【福利】  传奇霸主BT上线送VIP10", ((TextView) bt.marqueeView.getChildAt(0)).getText().toString());
        String shown = texts(tuijian.recyclerView);
        assertInOrder(shown, "新游首发", "魔域战记BT", "萌宠大乱斗BT", "战神无双BT", "BT推荐",
                "经典传奇BT合集", "传奇霸主BT", "热血三国BT", "魔域战记BT", "BT卡牌精选", "萌宠大乱斗BT", "仙剑奇缘BT");
        assertFalse(shown.contains("苍穹仙域"));

        // The banner's pages open the coupon and the game.
        assertEquals(2, bt.convenientBanner.getAdapter().getCount());
        layOut();
        for (int i = 0; i < bt.convenientBanner.getChildCount(); i++) {
            bt.convenientBanner.getChildAt(i).performClick();
        }
        Intent first = shadowOf(main).getNextStartedActivity();
        Intent second = shadowOf(main).getNextStartedActivity();
        // The two started intents may come in either order, so the coupon intent is picked by
        // class name and the other one must be the game detail.
        Intent coupon = CouponDetailActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(GameDetailV8Activity.class.getName(), (coupon == first ? second : first).getComponent().getClassName());
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, coupon).setup().get();
        // The coupon detail loads asynchronously; the ¥50 amount appearing shows the data has
        // arrived.
        AppTestSupport.await(() -> texts(detail.getWindow().getDecorView()).contains("¥50"));
        assertInOrder(texts(detail.getWindow().getDecorView()), "优惠券详情", "¥50", "BT游戏通用代金券", "单笔充值满200元可用", "2027-06-30");
    }

    @Test
    public void redPointFollowsMessagesAndAvatarOpensDrawer() throws InterruptedException {
        openTab();
        View redPoint = bt.getView().findViewById(R.id.iv_redPoint);
        assertEquals(View.INVISIBLE, redPoint.getVisibility());
        // The red point is checked right after the post with no wait, so the tab is expected to
        // receive the event on the posting thread.
        EventBus.getDefault().postSticky(new MessageEvent(2, 0));
        assertEquals(View.VISIBLE, redPoint.getVisibility());

        bt.getView().findViewById(R.id.mean).performClick();
        // The drawer opens with an animation; a second of idle time lets it run, and drawing the
        // window once applies it before visibility is checked.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertTrue(main.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void theTabShowsItsPagesAgainWhenDetachedAndAttached() throws InterruptedException {
        openTab();
        // commitNow detaches and then reattaches at once, which rebuilds the tab's view; the first
        // sub-page must show its games again after a second of idle time.
        main.getSupportFragmentManager().beginTransaction().detach(bt).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(bt).commitNow();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertInOrder(texts((View) bt.vpHot), "新游首发", "魔域战记BT");
    }

    @Test
    public void rankingListsBTGamesByDownloads() throws InterruptedException {
        openTab();
        // Pages 1 and 2 of vpHot are the ranking and the categories, and page waits for their
        // lists to fill.
        bt.vpHot.setCurrentItem(1);
        BTSingleFragment ranking = page(BTSingleFragment.class);
        String shown = texts(ranking.recyclerView);
        assertInOrder(shown, "星游BT榜", "根据玩家口碑排行", "传奇霸主BT", "仙剑奇缘BT", "战神无双BT", "热血三国BT", "萌宠大乱斗BT");
        assertFalse(shown.contains("苍穹仙域"));
    }

    @Test
    public void categoriesListTheBTTypesAndOpenTheirBTGames() throws InterruptedException {
        openTab();
        bt.vpHot.setCurrentItem(2);
        BTGameFirstClassifyFragment classify = page(BTGameFirstClassifyFragment.class);
        assertEquals(View.GONE, classify.loadview.getVisibility());
        String shown = texts(classify.recyclerView);
        assertInOrder(shown, "角色扮演", "动作", "策略", "卡牌", "仙侠");
        assertFalse(shown.contains("射击"));

        // Position 3 is the fourth type in the expected order, 卡牌; the list it opens is expected
        // to show that type's game and leave out a game of another type.
        View cards = classify.recyclerView.getLayoutManager().findViewByPosition(3);
        cards.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), next.getComponent().getClassName());
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, next).setup().get();
        AppTestSupport.await(() -> texts(list.getWindow().getDecorView()).contains("萌宠大乱斗BT"));
        assertInOrder(texts(list.getWindow().getDecorView()), "卡牌", "萌宠大乱斗BT");
        assertFalse(texts(list.getWindow().getDecorView()).contains("斗罗神域"));
    }
}
