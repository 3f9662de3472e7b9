/*
 * Robolectric tests that open the single-game hub from the home tab and check its three pager
 * pages, a theme screen, and its single hosted fragment after detach and attach and after
 * recreation. openHub fills the controller, hub and kaifu fields, so each test calls it first.
 * page searches the top-level fragments and their child fragments for one of a class that passes a
 * predicate and whose list has rows, polling until one turns up.
 */
package com.quasanex.app.huov8.ui.singlegame;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.btgame.BTGameActivity;
import com.quasanex.app.huov8.ui.fragment.GameListFragment1;
import com.quasanex.app.huov8.ui.fragment.ImgBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SingleGameTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * The controller is kept so recreate can rebuild the hub. After that, hub is reassigned, but
     * kaifu still points to the fragment of the first instance.
     */
    private ActivityController<BTGameActivity> controller;
    private BTGameActivity hub;
    private MainKaifuFragment kaifu;

    /**
     * Measuring and laying out the window at 1080 by 1920 exactly creates the rows of lists and
     * pagers, so views inside them can be found by id.
     */
    private static void layOut(FragmentActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the view with this id once the activity's lists show it; returns the screen it started. */
    private static Intent tap(FragmentActivity activity, int id) throws InterruptedException {
        // The target can sit inside a list row that exists only after layout, so each poll lays
        // the window out again before searching.
        AppTestSupport.await(() -> {
            layOut(activity);
            return activity.findViewById(id) != null;
        });
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A fragment of the activity, or a page of one of its fragments, that matches, once its list has rows. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type, Predicate<T> which) throws InterruptedException {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        AppTestSupport.await(() -> {
            // The manager's list is copied before child fragments are added to it. The search goes
            // one level deep: children of children are never searched.
            List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                fragments.addAll(host.getChildFragmentManager().getFragments());
            }
            for (Fragment fragment : fragments) {
                RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
                // If several fragments match, the last one in the list wins. A fragment without a
                // view or list is skipped, and a list needs at least one adapter item.
                if (type.isInstance(fragment) && which.test(type.cast(fragment)) && list != null && list.getAdapter().getItemCount() > 0) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Opens the hub from the home tab's BT游戏 shortcut and waits for its recommendations and specials. */
    private TuiJianFragment openHub() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = tap(main, R.id.btgame);
        assertEquals(BTGameActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(BTGameActivity.class, next).setup();
        hub = controller.get();
        kaifu = hub.kaifuFragment;
        TuiJianFragment tuijian = page(hub, TuiJianFragment.class, f -> true);
        // The recommendations page is awaited only until its items end with an ImgBean entry.
        AppTestSupport.await(() -> tuijian.items.get(tuijian.items.size() - 1) instanceof ImgBean);
        return tuijian;
    }

    @Test
    public void hubShowsBannerNoticesThemesNewGamesAndSpecials() throws InterruptedException {
        TuiJianFragment tuijian = openHub();
        // The three tab titles are joined with "|" so one in-order check covers them all.
        assertInOrder(String.join("|", kaifu.vpHot.getAdapter().getPageTitle(0), kaifu.vpHot.getAdapter().getPageTitle(1),
                kaifu.vpHot.getAdapter().getPageTitle(2)), "推荐|每周发现|单机榜");
        assertEquals(2, kaifu.convenientBanner.getAdapter().getCount());
        assertEquals("【推荐】  开心农场主周末限时免费", ((TextView) kaifu.marqueeView.getChildAt(0)).getText().toString());
        String shown = texts(tuijian.recyclerView);
        assertInOrder(shown, "大型单机", "女生游戏", "男生游戏", "中文汉化", "另类新颖",
                "新游首发", "荒岛求生", "方块大师", "城市建造者", "古墓探秘", "精品推荐",
                "休闲益智专题", "消除大作战", "方块大师", "古墓探秘", "模拟经营专题", "开心农场主", "城市建造者");
        assertFalse(shown.contains("传奇霸主BT"));

        // Shortcut s2 opens the theme screen with ids 2 and that theme's name.
        Intent theme = tap(hub, R.id.s2);
        assertEquals(BigSingleGameActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(2, theme.getIntExtra("ids", 0));
        assertEquals("女生游戏", theme.getStringExtra("name"));

        // The hosted fragment's mean view closes the whole hub activity.
        kaifu.getView().findViewById(R.id.mean).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void theHubShowsItsPagesAgainWhenItsFragmentIsDetachedAndAttached() throws InterruptedException {
        openHub();
        // commitNow applies each transaction at once. Detach destroys the fragment's views and
        // attach builds them again. Idling the looper for a second runs posted work, after which
        // the pages must show their rows again.
        hub.getSupportFragmentManager().beginTransaction().detach(kaifu).commitNow();
        hub.getSupportFragmentManager().beginTransaction().attach(kaifu).commitNow();
        shadowOf(hub.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertInOrder(texts((View) kaifu.vpHot), "大型单机", "新游首发");
    }

    @Test
    public void theHubRebuiltAfterRotationHoldsItsFragmentOnce() throws InterruptedException {
        openHub();
        // recreate rebuilds the activity as a configuration change does. The fragment manager
        // restores MainKaifuFragment, so exactly one may be present, and the new hub's field must
        // point to that restored instance.
        controller.recreate();
        hub = controller.get();
        List<Fragment> shown = hub.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.stream().filter(f -> f instanceof MainKaifuFragment).count());
        assertTrue(shown.contains(hub.kaifuFragment));
        AppTestSupport.await(() -> hub.kaifuFragment.convenientBanner.getAdapter() != null
                && hub.kaifuFragment.convenientBanner.getAdapter().getCount() == 2);
    }

    @Test
    public void weeklyDiscoveryShowsItsSpecials() throws InterruptedException {
        openHub();
        kaifu.vpHot.setCurrentItem(1);
        // Switching to pager item 1 makes the FaXianFragment page build and load. page then waits
        // for its rows.
        String shown = texts(page(hub, FaXianFragment.class, f -> true).recyclerView);
        assertInOrder(shown, "本周冒险之旅", "像素地牢", "荒岛求生", "古墓探秘", "本周轻松一刻", "方块大师", "消除大作战", "疯狂台球");
        assertFalse(shown.contains("休闲益智专题"));
    }

    @Test
    public void rankingListsSinglePlayerGamesByDownloads() throws InterruptedException {
        openHub();
        kaifu.vpHot.setCurrentItem(2);
        String shown = texts(page(hub, SingleFragment.class, f -> true).recyclerView);
        assertInOrder(shown, "星辰单机榜", "精品推荐单机游戏", "消除大作战", "开心农场主", "方块大师", "像素地牢",
                "荒岛求生", "疯狂台球", "城市建造者", "古墓探秘");
        // No title containing "BT" may appear in this ranking.
        assertFalse(shown.contains("BT"));
    }

    @Test
    public void themeListsItsGamesNewestAndHottest() throws InterruptedException {
        openHub();
        // The intent recorded by tapping s1 is passed straight to the theme screen, so its title
        // comes from those extras.
        BigSingleGameActivity theme = Robolectric.buildActivity(BigSingleGameActivity.class, tap(hub, R.id.s1)).setup().get();
        assertEquals("大型单机", ((TextView) theme.findViewById(R.id.tv_titleName)).getText().toString());
        // Both pages of the theme screen are GameListFragment1 instances, told apart by their
        // "type" argument: 0 for newest and 1 for hottest. The same two games appear in reverse
        // order on each.
        String newest = texts(page(theme, GameListFragment1.class, f -> f.getArguments().getInt("type") == 0).getView().findViewById(R.id.recyclerView));
        assertInOrder(newest, "方块大师", "消除大作战");
        theme.vpHot.setCurrentItem(1);
        String hottest = texts(page(theme, GameListFragment1.class, f -> f.getArguments().getInt("type") == 1).getView().findViewById(R.id.recyclerView));
        assertInOrder(hottest, "消除大作战", "方块大师");
        assertFalse(newest.contains("像素地牢") || hottest.contains("像素地牢"));
    }
}
