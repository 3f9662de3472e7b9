/*
 * Checks the trading screen opened from the main drawer: the signed-in summary counters, the
 * listing feed with its sort buttons, and paging, all read from the AppTestSupport backend store.
 * openDeal, text, opens and nextPage are static helpers, and SellTest imports openDeal, opens and
 * text. Tests change store rows before opening the screen, because the screen reads them when it
 * loads.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TradeMarketTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The trading screen, opened from the drawer entry 账号交易, once its list has loaded. */
    static DealActivity openDeal() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_deal).performClick();
        DealActivity deal = Robolectric.buildActivity(DealActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = deal.findViewById(R.id.recyclerView);
        // The wait for at least one row lets callers read the list at once without a wait of their
        // own.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return deal;
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view once the click debouncer has reset and gives the class name of the screen it opened. */
    public static String opens(Activity activity, int id) {
        // Running pending main-looper tasks first is what resets the debouncer, so a tap that
        // follows an earlier one in the same test still starts its screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Scrolls to the end of the list shown in a short window, which asks for the next page, waits for that many rows in all and scrolls back to the top. */
    public static void nextPage(RecyclerView list, int rows) throws InterruptedException {
        int before = list.getAdapter().getItemCount();
        // A 480-pixel-high window shows only a few rows, so the large scroll reaches the last row,
        // which is what asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 480);
        list.scrollBy(0, 100000);
        // The wait is for any change in count, and the exact total is asserted afterwards, so a
        // page with too many or too few rows fails rather than hangs.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() != before);
        assertEquals(rows, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
    }

    @Test
    public void showsMySummaryAndOpensMyListsAndPurchases() throws InterruptedException {
        backend.loginAs("player2024");
        // the counters follow the trading data: two listings not yet sold, one sold, two paid orders
        for (String id : new String[] {"3", "4", "7"}) {
            // Which user a listing belongs to comes from its mem_id, so these rows are rewritten
            // to member 10002 before the screen loads them.
            backend.store().find("deal_accounts", "id", id).addProperty("mem_id", "10002");
        }
        backend.store().table("orders").forEach(order -> order.addProperty("mem_id", "10002"));
        DealActivity deal = openDeal();
        AppTestSupport.await(() -> text(deal, R.id.tv_name).equals("夜雨听风"));
        assertEquals("未绑定手机>>", text(deal, R.id.tv_bindMobile));
        assertEquals(View.GONE, deal.findViewById(R.id.iv_bind).getVisibility());
        assertEquals("2", text(deal, R.id.tv_countOnSale));
        assertEquals("1", text(deal, R.id.tv_count_saleOut));
        assertEquals("2", text(deal, R.id.tv_count_buy));
        assertEquals(View.GONE, deal.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.VISIBLE, deal.findViewById(R.id.tv_sale_account).getVisibility());
        assertEquals(AccountListActivity.class.getName(), opens(deal, R.id.ll_buy));
        shadowOf(Looper.getMainLooper()).idle();
        // This tap is made by hand instead of through opens because the pos extra of the intent
        // must also be read, and it must be 2.
        deal.findViewById(R.id.ll_sellout).performClick();
        Intent sold = shadowOf(deal).getNextStartedActivity();
        assertEquals(MySaleOutActivity.class.getName(), sold.getComponent().getClassName());
        assertEquals(2, sold.getIntExtra("pos", 0));
        assertEquals(AccountManageActivity.class.getName(), opens(deal, R.id.ll_user_info));
    }

    @Test
    public void listsTheAccountsOnSaleInTheChosenOrder() throws InterruptedException {
        DealActivity deal = openDeal();
        RecyclerView list = deal.findViewById(R.id.recyclerView);
        // With no one signed in, the login bar shows and the sell entry is hidden.
        assertEquals(View.VISIBLE, deal.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, deal.findViewById(R.id.tv_sale_account).getVisibility());
        // Row 0 is the header with the count and the sort buttons, so six listings give seven
        // rows.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("在售账号（6）", AppTestSupport.rowText(list, 0, R.id.tv_count));
        assertEquals("剑影江湖 60级刺客", AppTestSupport.rowText(list, 1, R.id.tv_title));
        assertEquals("¥88", AppTestSupport.rowText(list, 1, R.id.tv_total_price));
        // In the default order, row 1 holds the 88 listing and row 6 the 520 one, so prices rise
        // down the list.
        assertEquals("¥520", AppTestSupport.rowText(list, 6, R.id.tv_total_price));

        // The sort buttons sit in the header row; after sorting by descending price, the 520
        // listing moves up to row 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sort_price_desc).performClick();
        AppTestSupport.await(() -> AppTestSupport.rowText(list, 1, R.id.tv_total_price).equals("¥520"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sort_new).performClick();
        AppTestSupport.await(() -> AppTestSupport.rowText(list, 1, R.id.tv_title).equals("星际远征 旗舰满配"));
        assertEquals(LoginActivity.class.getName(), opens(deal, R.id.tv_login));
    }

    @Test
    public void theNextPageAddsItsAccountsAloneBelowThoseShown() throws InterruptedException {
        backend.loginAs("test001");
        for (int i = 0; i < 5; i++) {
            JsonObject copy = backend.store().find("deal_accounts", "id", "6").deepCopy();
            // The copy is stored without an id so that it becomes a new row, and the prices 600 to
            // 604 mark each copy.
            copy.remove("id");
            copy.addProperty("price", 600 + i);
            backend.store().insert("deal_accounts", copy);
        }
        DealActivity deal = openDeal();
        RecyclerView list = deal.findViewById(R.id.recyclerView);
        // Signed in, row 1 holds the count header, so 12 rows are one leading row, the header and
        // a first page of ten listings out of the 11 on sale.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("在售账号（11）", AppTestSupport.rowText(list, 1, R.id.tv_count));
        // The next page brings the eleventh listing alone, making 13 rows; in the rising price
        // order that is the 604 copy, which must land at row 12.
        nextPage(list, 13);
        list.scrollToPosition(12);
        assertEquals("¥604", AppTestSupport.rowText(list, 12, R.id.tv_total_price));
    }
}
