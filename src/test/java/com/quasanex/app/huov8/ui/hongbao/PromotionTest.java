/*
 * Robolectric tests of the promotion and earnings screens. pageOf switches the vp_kaifu pager and
 * returns the view of the first fragment of the requested class. twelveRows seeds a table so that
 * a member owns twelve rows, and nextPage checks that a list shows a first page of exactly 10 and
 * then loads more when scrolled to the end, so twelve rows give 10 and then 12. The other tests
 * cover applying to become a promoter, a promoter's link and players, and the two earnings lists.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private static <F extends Fragment> View pageOf(FragmentActivity activity, Class<F> type, int tab) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.vp_kaifu)).setCurrentItem(tab);
        // Idling lets the pager create and attach the page's fragment before the fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments of other classes are skipped. If none matches, the AssertionError names the
        // missing class.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Gives the member twelve rows of the table, copies of its first: two pages of a list. */
    public static void twelveRows(Store store, String table, String owner, String memId) {
        // The member must already own at least one row in the table, because that row is the one
        // being copied. A member with twelve or more rows is left unchanged.
        JsonObject first = store.find(table, owner, memId);
        // The count is recomputed on each pass, so the loop stops at exactly twelve owned rows.
        while (store.table(table).stream().filter(row -> row.get(owner).getAsString().equals(memId)).count() < 12) {
            // deepCopy gives each inserted row its own JsonObject instead of sharing the first
            // one.
            store.insert(table, first.deepCopy());
        }
    }

    /** Scrolls the list, once it shows its first page, to its end and gives its rows when the next page has come. */
    public static int nextPage(RecyclerView list) throws InterruptedException {
        // The first page must hold exactly 10 items. A list with fewer rows never meets this
        // condition.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        // The wait only needs more than 10 items, so the exact count is returned for the caller to
        // check.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 10);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theEarningsPlayersAndWithdrawalListsLoadTheirSecondPage() throws InterruptedException {
        backend.loginAs("test001");
        for (String table : new String[]{"gold_redpack_income", "gold_agent_income", "gold_record"}) {
            // The three income and withdrawal tables are keyed by mem_id, while referrals are
            // keyed by agent_mem_id.
            twelveRows(backend.store(), table, "mem_id", "10001");
        }
        twelveRows(backend.store(), "referrals", "agent_mem_id", "10001");
        ShareMoneyActivity earnings = Robolectric.buildActivity(ShareMoneyActivity.class).setup().get();
        assertEquals(12, nextPage(pageOf(earnings, ShareMoneyFragment1.class, 0).findViewById(R.id.recyclerView)));
        RecyclerView agent = pageOf(earnings, ShareMoneyFragment2.class, 1).findViewById(R.id.recyclerView);
        assertEquals(12, nextPage(agent));
        // the unpaid row of page 2 is drawn in a row that showed a paid one
        assertEquals("星海战纪", AppTestSupport.rowText(agent, 10, R.id.game_name));
        // A null drawable on the status image means the row shows no paid mark.
        assertNull(((ImageView) agent.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.status)).getDrawable());
        // The players list and the records list are built without an intent and must page in the
        // same way.
        assertEquals(12, nextPage(Robolectric.buildActivity(MyGamePlayerActivity.class).setup().get().findViewById(R.id.recyclerView)));
        assertEquals(12, nextPage(Robolectric.buildActivity(TiXianJiLuActivity.class).setup().get().findViewById(R.id.recyclerView)));
    }

    @Test
    public void aMemberAppliesAndWaitsForReview() throws InterruptedException {
        backend.loginAs("wanjia88");
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View page = pageOf(hub, TuiGuangFragment.class, 1);
        // A count of 0 is what this member's page shows while it is not a promoter. The
        // application view is visible in this state.
        AppTestSupport.await(() -> text(page, R.id.gameNum).equals("0"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.apply_View).getVisibility());

        page.findViewById(R.id.applytv).performClick();
        // Applying with an empty text field only gives this toast.
        assertEquals("请填写你所拥有的资源与优势", ShadowToast.getTextOfLatestToast());
        // Queued main-looper work is run before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) page.findViewById(R.id.text)).setText("游戏公会会长，公会三百人");
        page.findViewById(R.id.applytv).performClick();
        // After a successful application, the status view appears and both the form and the
        // promoter info are hidden. The stored text is then looked up under mem_id 10003, the
        // member logged in here.
        AppTestSupport.await(() -> page.findViewById(R.id.status1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.apply_View).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tg_info).getVisibility());
        assertEquals("游戏公会会长，公会三百人", backend.store().find("promoters", "mem_id", "10003").get("txt").getAsString());
    }

    @Test
    public void aPromoterSharesTheLinkAndSeesThePlayersBroughtIn() throws InterruptedException {
        backend.loginAs("test001");
        RedEnvelopesActivity hub = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View page = pageOf(hub, TuiGuangFragment.class, 1);
        AppTestSupport.await(() -> page.findViewById(R.id.tg_info).getVisibility() == View.VISIBLE);
        // The invite link is the store's base address followed by a path ending in member id
        // 10001.
        String link = backend.store().base + "api2/v7/redpack/invite/10001";
        assertEquals(link, text(page, R.id.url));
        // The count of 3 matches the three rows of the players list checked below.
        assertEquals("3", text(page, R.id.gameNum));
        page.findViewById(R.id.copy).performClick();
        assertEquals(link, ((ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.tgzz).performClick();
        // The rules button opens a page whose apiName extra is the "ruledisplay/gold" URL.
        assertEquals(AppApi.getUrl("ruledisplay/gold"), shadowOf(hub).getNextStartedActivity().getStringExtra("apiName"));
        page.findViewById(R.id.wdwj).performClick();
        Intent players = shadowOf(hub).getNextStartedActivity();
        // The players list is built from the intent that the button started.
        MyGamePlayerActivity list = Robolectric.buildActivity(MyGamePlayerActivity.class, players).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("木子", AppTestSupport.rowText(rows, 0, R.id.name));
        assertEquals("muzi88", AppTestSupport.rowText(rows, 0, R.id.zh));
    }

    @Test
    public void earningsFromPacketsAndFromPromotionAreListedApart() throws InterruptedException {
        backend.loginAs("test001");
        ShareMoneyActivity earnings = Robolectric.buildActivity(ShareMoneyActivity.class).setup().get();
        RecyclerView shares = pageOf(earnings, ShareMoneyFragment1.class, 0).findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> shares.getAdapter().getItemCount() > 0);
        // One packet earning is listed, with its action and the amount 2.5.
        assertEquals(1, shares.getAdapter().getItemCount());
        assertEquals("开启红包", AppTestSupport.rowText(shares, 0, R.id.caozuo));
        assertEquals("2.5", AppTestSupport.rowText(shares, 0, R.id.money));

        RecyclerView agent = pageOf(earnings, ShareMoneyFragment2.class, 1).findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> agent.getAdapter().getItemCount() > 0);
        assertEquals(2, agent.getAdapter().getItemCount());
        assertEquals("星海战纪", AppTestSupport.rowText(agent, 0, R.id.game_name));
        // Promotion earnings are told apart by their status image: row 0 has none and row 1 has
        // one.
        assertNull(((ImageView) agent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status)).getDrawable());
        assertNotNull(((ImageView) agent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status)).getDrawable());
    }
}
