/*
 * Robolectric tests of the ranking tab, the third entry of the bottom bar. openRankings builds
 * MainActivity and clicks that entry. page(position) then switches the inner vp_hot pager and
 * looks among the ranking fragment's child fragments for the HotListFragment whose "type" argument
 * equals position and whose list already has items. List text is read with HomeFeedTest's helpers.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MainActivity;
import com.liang530.views.viewpager.SViewPager;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private MainActivity main;

    /** Opens the 排行 tab (after 首页 and BT游戏) from the bottom bar. */
    private void openRankings() {
        // No "index" extra is given here, unlike the home test. The tab is chosen by the click on
        // the next line.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2).performClick();
    }

    /** Shows the ranking tab at this position (a page of the 排行 tab's own fragments), once its first page has come. */
    private HotListFragment page(int position) throws InterruptedException {
        ((SViewPager) main.findViewById(R.id.vp_hot)).setCurrentItem(position);
        // This is a one-element array because the lambda may only capture effectively final locals
        // but must hand the fragment back.
        HotListFragment[] page = new HotListFragment[1];
        AppTestSupport.await(() -> {
            for (Fragment fragment : main.pagerAdapter.getItem(2).getChildFragmentManager().getFragments()) {
                // The check matches on the "type" argument instead of the pager order. It also
                // needs recyclerView to be non-null and its adapter to be non-empty, because a
                // fragment can be found before its view or its first page exists.
                if (fragment instanceof HotListFragment && fragment.getArguments().getInt("type") == position
                        && ((HotListFragment) fragment).recyclerView != null
                        && ((HotListFragment) fragment).recyclerView.getAdapter().getItemCount() > 0) {
                    page[0] = (HotListFragment) fragment;
                }
            }
            // If more than one fragment matches, the last one in the list wins.
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void eachRankingListsItsGamesInOrderUnderItsHeader() throws InterruptedException {
        // Each row gives a ranking's header and subtitle, then pairs of rank number and game name
        // in the order they are listed.
        String[][] expected = {
                {"乐玩网游榜", "根据玩家口碑排行", "1", "苍穹仙域", "2", "剑影江湖", "3", "烈焰战歌"},
                {"乐玩下载榜", "根据玩家下载量排行", "1", "苍穹仙域", "2", "烈焰战歌", "3", "三国霸业", "4", "传奇霸主BT"},
                {"本周人气榜", "飙升最快的优质游戏", "1", "苍穹仙域", "2", "传奇霸主BT", "3", "烈焰战歌"},
                {"乐玩搜索榜", "根据玩家搜索排行", "1", "三国霸业", "2", "传奇霸主BT", "3", "苍穹仙域"}};
        openRankings();
        // This relies on the page at pager position n carrying type n.
        for (int type = 0; type < expected.length; type++) {
            assertInOrder(texts(page(type).recyclerView), expected[type]);
        }
        // The first ranking has no game with BT in its name, while every other ranking lists
        // 传奇霸主BT.
        assertFalse(texts(page(0).recyclerView).contains("BT"));
    }

    @Test
    public void theRankingsShowAgainWhenTheirTabIsDetachedAndAttached() throws InterruptedException {
        openRankings();
        page(0);
        Fragment rankings = main.pagerAdapter.getItem(2);
        // Detaching destroys the fragment's view and attaching builds a new one. commitNow applies
        // each step at once, so the check below sees the rebuilt view.
        main.getSupportFragmentManager().beginTransaction().detach(rankings).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(rankings).commitNow();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertInOrder(texts((View) rankings.getView().findViewById(R.id.vp_hot)), "乐玩网游榜", "1", "苍穹仙域");
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageWithoutHeader() throws InterruptedException {
        openRankings();
        HotListFragment downloads = page(1);
        // The first page has 21 items. After the next page loads there are 31, and the last row
        // shows rank 30, so only one item, the header, carries no rank.
        assertEquals(21, downloads.recyclerView.getAdapter().getItemCount());

        // A scroll far larger than the list always reaches its end, whatever the row height, so
        // the next page is requested.
        downloads.recyclerView.scrollBy(0, 100000);
        AppTestSupport.await(() -> downloads.recyclerView.getAdapter().getItemCount() == 31);
        downloads.recyclerView.scrollBy(0, 100000);
        View last = downloads.recyclerView.getChildAt(downloads.recyclerView.getChildCount() - 1);
        // The first text of the last attached row is its rank number.
        assertEquals("30", texts(last).split("\n")[0]);
    }
}
