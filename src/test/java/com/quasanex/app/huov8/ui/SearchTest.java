/*
 * Robolectric tests cover SearchGameActivity as opened from the home search box and from the
 * trading screen. openSearch waits for the hot and type chips, then focuses the search field, and
 * search sets a keyword and taps the search button. The tests check keyword and chip searches, the
 * order of the history and clearing it, and the trading variant's results with on-sale counts.
 * They also check that this variant lists game types in rv_type instead of chips.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.SearchGameHistoryUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.gujun.android.taggroup.TagGroup;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.row;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The search screen opened from the view's search box, once its type and hot chips have loaded. */
    private static SearchGameActivity openSearch(android.app.Activity from, View searchBox) throws InterruptedException {
        // Running the pending main-thread work before the click lets the calling screen finish
        // setting up.
        shadowOf(Looper.getMainLooper()).idle();
        searchBox.performClick();
        SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The test waits until both the hot chips and the type chips have loaded.
        AppTestSupport.await(() -> search.tag_hot.getTags().length > 0 && search.tagType.getTags().length > 0);
        // the user taps the box (Robolectric keeps the activity's focus apart)
        search.etSearch.requestFocus();
        shadowOf(search).setCurrentFocus(search.etSearch);
        return search;
    }

    /**
     * The main looper is idled between setting the text and tapping fl_search so work posted by
     * the text change runs first.
     */
    private static void search(SearchGameActivity search, String keyword) {
        search.etSearch.setText(keyword);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.fl_search).performClick();
    }

    private static void tap(TagGroup chips, String tag) {
        // The child index is taken from the tag's position in getTags(); for a tag that isn't
        // shown, indexOf gives -1, getChildAt returns null and the click throws.
        chips.getChildAt(Arrays.asList(chips.getTags()).indexOf(tag)).performClick();
    }

    @Test
    public void searchesGamesByKeywordAndKeepsTheHistory() throws InterruptedException {
        // The "index" extra of 0 opens MainActivity on the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 0)).setup().get();
        SearchGameActivity search = openSearch(main, main.findViewById(R.id.tv_game_search));
        assertArrayEquals(new String[]{"苍穹仙域", "烈焰战歌", "三国霸业", "剑影江湖", "传奇霸主BT"}, search.tag_hot.getTags());
        assertEquals("角色扮演", search.tagType.getTags()[0]);

        // A blank keyword shows no results and adds nothing to the history.
        search(search, "  ");
        assertEquals(View.GONE, search.swrefresh.getVisibility());
        assertEquals(0, search.tagGroupHistory.getTags().length);

        // The padded " 剑 " finds two games and is later stored in the history as 剑, so the keyword
        // is trimmed.
        search(search, " 剑 ");
        AppTestSupport.await(() -> search.recyclerview.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, search.scvSearchGame.getVisibility());
        assertEquals("剑影江湖", AppTestSupport.rowText(search.recyclerview, 0, R.id.tv_game_name));
        assertEquals("仙剑奇缘BT", AppTestSupport.rowText(search.recyclerview, 1, R.id.tv_game_name));
        // After this search, the store holds 2741 as the searchcnt of game 105.
        assertEquals(2741, backend.store().find("games", "gameid", "105").get("searchcnt").getAsInt());

        // a type chip searches the type's name; the newest search comes first in the history
        tap(search.tagType, "卡牌");
        AppTestSupport.await(() -> search.recyclerview.getAdapter().getItemCount() == 4);
        assertEquals("斗罗神域", AppTestSupport.rowText(search.recyclerview, 0, R.id.tv_game_name));
        assertArrayEquals(new String[]{"卡牌", "剑"}, search.tagGroupHistory.getTags());
        tap(search.tagGroupHistory, "剑");
        AppTestSupport.await(() -> search.recyclerview.getAdapter().getItemCount() == 2);
        // Searching 剑 again moves it to the front of the history without adding a duplicate.
        assertArrayEquals(new String[]{"剑", "卡牌"}, search.tagGroupHistory.getTags());

        search.etSearch.setText("");
        // Emptying the field shows the suggestion area scvSearchGame again.
        assertEquals(View.VISIBLE, search.scvSearchGame.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        search.tvClearHistory.performClick();
        assertEquals(0, search.tagGroupHistory.getTags().length);
        // Clearing empties both the chips and the history kept by SearchGameHistoryUtil.
        assertEquals(0, SearchGameHistoryUtil.getInstance(search).getHistory().size());
    }

    @Test
    public void searchesGamesWithAccountsOnSaleFromTheTradingScreen() throws InterruptedException {
        backend.loginAs("test001");
        DealActivity deal = TradeMarketTest.openDeal();
        // the trading screen starts with the member's games (DealUsePlayViewProvider)
        RecyclerView market = deal.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> texts(market).contains("最近在玩"));
        // The market's header ends with the count of accounts on sale, shown as 在售账号（6）.
        assertInOrder(texts(market), "最近在玩", "烈焰战歌", "1个帐号可售", "剑影江湖", "2个帐号可售", "在售账号（6）");
        SearchGameActivity search = openSearch(deal, deal.findViewById(R.id.iv_search));
        search(search, "剑");
        AppTestSupport.await(() -> search.recyclerview.getAdapter().getItemCount() == 1);
        assertEquals("剑影江湖", AppTestSupport.rowText(search.recyclerview, 0, R.id.tv_game_name));
        // The trading search labels each result with its count of accounts on sale, here 2个帐号在售.
        assertEquals("2个帐号在售", AppTestSupport.rowText(search.recyclerview, 0, R.id.tv_count_saleOut));

        search.recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent accounts = shadowOf(search).getNextStartedActivity();
        assertEquals(AccountListActivity.class.getName(), accounts.getComponent().getClassName());
        // Tapping the result opens AccountListActivity for game "105", passed as a String extra.
        assertEquals("105", accounts.getStringExtra("gameid"));
    }

    @Test
    public void aGameTypeOfTheAccountSearchListsItsGamesWithAccounts() throws InterruptedException {
        DealActivity deal = TradeMarketTest.openDeal();
        SearchGameActivity search = openSearch(deal, deal.findViewById(R.id.iv_search));
        RecyclerView types = search.findViewById(R.id.rv_type);
        // In the trading variant, the type chips are hidden and the types appear as rows of
        // rv_type.
        assertEquals(View.GONE, search.tagType.getVisibility());
        // Row 2 is a bare TextView that reads 策略.
        View strategy = row(types, 2);
        assertEquals("策略", ((TextView) strategy).getText().toString());

        strategy.performClick();
        GameAccountListActivity games = Robolectric.buildActivity(GameAccountListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView list = games.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("策略", TradeMarketTest.text(games, R.id.tv_titleName));
        assertEquals("三国霸业", AppTestSupport.rowText(list, 0, R.id.tv_game_name));
        // Each game row shows its count of accounts on sale.
        assertEquals("1个帐号可售", AppTestSupport.rowText(list, 0, R.id.tv_count_saleOut));
        assertEquals("星际远征", AppTestSupport.rowText(list, 1, R.id.tv_game_name));
    }
}
