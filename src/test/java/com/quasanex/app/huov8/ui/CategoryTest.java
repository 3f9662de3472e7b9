/*
 * Tests game categories from two entry points. The home screen's fl entry opens FenleiActivity
 * with the online game types. The single-player hub BTGameActivity has four pages, and its last
 * page, a GameFirstClassifyFragment, lists that hub's own types. openType taps a named type,
 * builds the GameListActivity it starts, and returns that list's text. Each test checks that one
 * type lists its games in order and leaves out a named game.
 */
package com.quasanex.app.huov8.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.fragment.GameFirstClassifyFragment;
import com.quasanex.app.huov8.ui.btgame.BTGameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov8.ui.newgame.NewGameTest.tapOnHome;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.row;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps the type in the list of game types; gives the game list it opens, once loaded. */
    private static String openType(FragmentActivity activity, RecyclerView types, String name) throws InterruptedException {
        // Clicks each row whose text equals name; the rows themselves are TextViews.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if (((TextView) row(types, i)).getText().toString().equals(name)) {
                row(types, i).performClick();
            }
        }
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView games = list.findViewById(R.id.recyclerView);
        // The game list loads asynchronously. At least one row is the sign it has arrived before
        // the title and rows are read.
        AppTestSupport.await(() -> games.getAdapter().getItemCount() > 0);
        assertEquals(name, ((TextView) list.findViewById(R.id.tv_titleName)).getText().toString());
        return texts(games);
    }

    @Test
    public void homeCategoriesListTheOnlineGameTypesAndATypesGames() throws InterruptedException {
        FenleiActivity fenlei = Robolectric.buildActivity(FenleiActivity.class, tapOnHome(R.id.fl)).setup().get();
        RecyclerView types = fenlei.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> types.getAdapter().getItemCount() > 0);
        assertEquals("网游分类", TradeMarketTest.text(fenlei, R.id.tv_titleName));
        // 模拟经营 has single-player games only
        assertEquals("角色扮演\n动作\n策略\n休闲益智\n卡牌\n射击\n仙侠\n体育竞速\n", texts(types));

        String cards = openType(fenlei, types, "卡牌");
        assertInOrder(cards, "斗罗神域", "幻境之门");
        assertFalse(cards.contains("萌宠大乱斗BT"));
    }

    @Test
    public void theSinglePlayerHubsLastTabListsItsGameTypes() throws InterruptedException {
        BTGameActivity hub = Robolectric.buildActivity(BTGameActivity.class, tapOnHome(R.id.btgame)).setup().get();
        ViewPager pages = hub.findViewById(R.id.viewpager);
        // The pager's adapter is checked for null first because it is present only once the data
        // has loaded. The wait ends when it exists and has four pages.
        AppTestSupport.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        // instantiateItem returns the fragment for position 3, and its view holds the types list.
        pages.setCurrentItem(3);
        RecyclerView types = ((GameFirstClassifyFragment) pages.getAdapter().instantiateItem(pages, 3)).getView().findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> types.getAdapter().getItemCount() > 0);
        // Unlike the online list, this list includes 模拟经营.
        assertEquals("角色扮演\n休闲益智\n模拟经营\n体育竞速\n", texts(types));

        String simulation = openType(hub, types, "模拟经营");
        assertInOrder(simulation, "开心农场主", "城市建造者");
        assertFalse(simulation.contains("消除大作战"));
    }
}
