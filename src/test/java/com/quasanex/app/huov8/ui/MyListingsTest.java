/*
 * Robolectric tests cover the member's own trading history. MySaleOutActivity shows listings by
 * tab, an on-sale listing can be edited back into review through ChoiceSaleAccountActivity, and
 * AccountListActivity shows what the member bought. Because the tabs are ViewPager fragments,
 * shownList finds the RecyclerView of whichever fragment is visible and waits for an exact row
 * count. Editing reuses SellTest's form helpers and then checks the stored listing.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** 我卖出的 as DealFragment's 正在出售 opens it (tab 1), with the list of the shown tab once loaded. */
    private static MySaleOutActivity openMyListings() {
        // The "pos" extra of 1 selects the second tab, 正在卖出.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySaleOutActivity.class).putExtra("pos", 1);
        return Robolectric.buildActivity(MySaleOutActivity.class, intent).setup().get();
    }

    /**
     * Polls until a fragment with a true user-visible hint and a view has a list with exactly rows
     * items; if several match, the last one scanned wins.
     */
    private static RecyclerView shownList(MySaleOutActivity activity, int rows) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        AppTestSupport.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    @Test
    public void showsMyListingsByTab() throws InterruptedException {
        backend.loginAs("wanjia88");
        MySaleOutActivity activity = openMyListings();
        assertEquals("我卖出的", text(activity, R.id.tv_titleName));
        TabLayout tabs = activity.findViewById(R.id.sliding_layout);
        assertEquals("正在卖出", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView selling = shownList(activity, 1);
        assertEquals("三国霸业 五星赵云", AppTestSupport.rowText(selling, 0, R.id.tv_title));
        assertEquals("已上架", AppTestSupport.rowText(selling, 0, R.id.tv_status));
        // Listings on sale show ll_edit, while sold ones at tab 2 hide it.
        assertEquals(View.VISIBLE, selling.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).getVisibility());

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2);
        // Tab 2 is the third page, the sold listings.
        RecyclerView sold = shownList(activity, 1);
        assertEquals("剑影江湖 60级", AppTestSupport.rowText(sold, 0, R.id.tv_title));
        assertEquals("已出售", AppTestSupport.rowText(sold, 0, R.id.tv_status));
        assertEquals(View.GONE, sold.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).getVisibility());

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(0);
        // Tab 0 holds both listings, the one on sale and the sold one.
        assertEquals(2, shownList(activity, 2).getAdapter().getItemCount());
    }

    @Test
    public void editsAListingOnSaleWhichGoesBackUnderReview() throws Exception {
        backend.loginAs("wanjia88");
        // edit mode fetches the present screenshots through FileDownloader's download service, which
        // does not run under Robolectric: the listing is read without them and gets new ones
        backend.store().find("deal_accounts", "id", "5").add("image", new JsonArray());
        // The store change is made before opening so the list and the edit form see listing 5 with
        // no images.
        MySaleOutActivity activity = openMyListings();
        RecyclerView selling = shownList(activity, 1);
        AppTestSupport.rowText(selling, 0, R.id.tv_title);
        selling.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).performClick();
        // Tapping edit starts the form asynchronously, so the test waits for the intent without
        // consuming it.
        AppTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ChoiceSaleAccountActivity form = Robolectric.buildActivity(ChoiceSaleAccountActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The form opens titled 修改 and pre-filled from listing 5: its title, area and price 260.
        assertEquals("修改", text(form, R.id.tv_titleName));
        assertEquals("三国霸业 五星赵云", text(form, R.id.et_title));
        assertEquals("群雄8区", text(form, R.id.tv_game_area));
        assertEquals("260", text(form, R.id.et_price));

        SellTest.type(form, R.id.et_price, "300");
        for (int i = 0; i < 3; i++) {
            // Three new screenshots replace the emptied image list.
            SellTest.addScreenshot(form);
        }
        // For this valid form, SellTest.confirm returns null, and the SMS step then reports the
        // submission message and finishes the form.
        assertNull(SellTest.confirm(form));
        assertEquals("发布成功，请耐心等待审核通过", SellTest.enterSmsCode(backend, true));
        assertTrue(form.isFinishing());
        JsonObject listing = backend.store().find("deal_accounts", "id", "5");
        assertEquals(300, listing.get("price").getAsInt());
        // The edit stores the new price of 300 and sets status back to 1, which the test name
        // describes as under review.
        assertEquals(1, listing.get("status").getAsInt());
        // The first stored image path contains /upload/, so the new screenshots reached the
        // backend.
        assertTrue(listing.get("image").getAsJsonArray().get(0).getAsString().contains("/upload/"));
    }

    @Test
    public void showsTheAccountsIBought() throws InterruptedException {
        backend.loginAs("test001");
        // The "buy" type with an empty gameid makes AccountListActivity show the member's
        // purchases across all games.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountListActivity.class)
                .putExtra("type", "buy").putExtra("title", "我买到的").putExtra("gameid", "");
        AccountListActivity activity = Robolectric.buildActivity(AccountListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("我买到的", text(activity, R.id.tv_titleName));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("订单号：D1714800000001", AppTestSupport.rowText(list, 0, R.id.tv_order_id));
        assertEquals("游戏：剑影江湖", AppTestSupport.rowText(list, 0, R.id.tv_game_name));
        assertEquals("小号：剑影-孤鸿", AppTestSupport.rowText(list, 0, R.id.tv_game_account));
        assertEquals("支付金额：30元", AppTestSupport.rowText(list, 0, R.id.tv_pay_money));
        assertEquals("支付方式：逗币", AppTestSupport.rowText(list, 0, R.id.tv_pay_way));
    }
}
