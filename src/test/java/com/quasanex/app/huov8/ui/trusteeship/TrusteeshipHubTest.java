/*
 * Robolectric tests of the account trusteeship hub reached from MainActivity's drawer, run against
 * the fake backend that the AppTestSupport rule provides. openHub builds MainActivity, clicks the
 * drawer entry and builds the hub from the intent that click queued, then waits for the list;
 * TsBrowseApplyTest reuses it. Logged in as test001, the hub shows the user card, four counters, a
 * header row and the listed requests, and it links to the trusteeship screens. Logged out, it
 * shows a login row instead.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.ui.WelfareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov7.AppTestSupport.rowText;
import static com.quasanex.app.huov8.ui.TradeMarketTest.opens;
import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrusteeshipHubTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule object. A
     * test that never calls loginAs runs logged out, which the second test relies on.
     */
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Opens the hub from the drawer entry 账号托管 and waits for its list. */
    static AccountTrusteeshipActivity openHub() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_trusteeship).performClick();
        // The hub is built from the intent the drawer click queued, not a fresh one, so it gets
        // whatever extras MainActivity put in.
        AccountTrusteeshipActivity hub = Robolectric.buildActivity(AccountTrusteeshipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // The list fills after the backend answers, so returning earlier would leave tests reading
        // an empty adapter.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return hub;
    }

    @Test
    public void showsMyCountersAndTheListedRequestsAndOpensTheEntries() throws InterruptedException {
        backend.loginAs("test001");
        AccountTrusteeshipActivity hub = openHub();
        // The counters load asynchronously. Waiting on the first one is enough only because the
        // other three are asserted straight after, so they must arrive in the same update.
        AppTestSupport.await(() -> text(hub, R.id.trusteeshipNum1).equals("3"));
        assertEquals("星河漫游者", text(hub, R.id.tv_name));
        assertEquals("已经绑定手机", text(hub, R.id.tv_bindMobile));
        assertEquals("1", text(hub, R.id.trusteeshipNum2));
        assertEquals("2", text(hub, R.id.trusteeshipNum3));
        assertEquals("1", text(hub, R.id.trusteeshipNum4));

        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // There are five items: row 0 is the header whose tv_count reads 托管中的账号（4）, and rows 1 to
        // 4 are the four requests.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("托管中的账号（4）", rowText(list, 0, R.id.tv_count));
        assertEquals("梦幻灵宠 捕宠托管", rowText(list, 1, R.id.tv_title));
        assertEquals("¥25金币", rowText(list, 1, R.id.tv_total_price));
        assertEquals("¥30逗币", rowText(list, 2, R.id.tv_total_price));
        assertEquals("烈焰战歌", rowText(list, 2, R.id.tv_game_name));
        assertEquals("托管时间：5天", rowText(list, 2, R.id.time1));
        assertEquals("已上架", rowText(list, 2, R.id.tv_status));
        // Tapping the descending price sort in the header reorders the requests. Row 1 changes
        // from ¥25金币 to ¥80金币, the highest price.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sort_price_desc).performClick();
        AppTestSupport.await(() -> rowText(list, 1, R.id.tv_total_price).equals("¥80金币"));

        // After that sort, row 1 is the ¥80金币 request, which opens with id 2. getIntExtra's
        // default of 0 makes a missing extra fail the check.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, shadowOf(hub).getNextStartedActivity().getIntExtra("id", 0));
        // Each check compares a view with the screen class that opens reports for it. The checks
        // all run on the same hub one after another.
        assertEquals(Trusteeship1Activity.class.getName(), opens(hub, R.id.trusteeship1));
        assertEquals(Trusteeship2Activity.class.getName(), opens(hub, R.id.trusteeship2));
        assertEquals(Trusteeship3Activity.class.getName(), opens(hub, R.id.trusteeship3));
        assertEquals(MyTsActivity.class.getName(), opens(hub, R.id.trusteeship4));
        assertEquals(MyOrderActivity.class.getName(), opens(hub, R.id.jdtz));
        assertEquals(TrusteesshipAccountListActivity.class.getName(), opens(hub, R.id.tv_sale_account));
        assertEquals(AccountManageActivity.class.getName(), opens(hub, R.id.ll_user_info));
        assertEquals(SearchGameActivity.class.getName(), opens(hub, R.id.iv_search));
        assertEquals(WelfareActivity.class.getName(), opens(hub, R.id.tgxz));
    }

    @Test
    public void loggedOutShowsTheLoginRowInsteadOfMyCard() throws InterruptedException {
        AccountTrusteeshipActivity hub = openHub();
        // Without loginAs, the hub switches to the login row once its data arrives, so the test
        // waits on that visibility rather than on the list.
        AppTestSupport.await(() -> hub.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.ll_my_top).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_sale_account).getVisibility());
        assertEquals(LoginActivity.class.getName(), opens(hub, R.id.tv_login));
    }
}
