/*
 * Robolectric tests that open each trusteeship screen directly and check its rows and what its
 * buttons change in the AppTestSupport store: cancelling a request, choosing an applicant,
 * confirming completion with payment and a single rating, and listing the orders a member took.
 * Row actions go through a confirm dialog, and their outcome is read from the toast that follows.
 * Toasts are reset before each action so an earlier one is not read. copies clones request and
 * application rows so lists run past one page, which TradeMarketTest.nextPage then loads.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quasanex.app.huov7.AppTestSupport.rowText;
import static com.quasanex.app.huov8.ui.TradeMarketTest.nextPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyTrusteeshipTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Waits for the screen's list to hold that many rows. */
    private static RecyclerView open(Activity screen, int rows) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Starts the screen as the hub's entries do, by an intent naming only its class. */
    private static <T extends Activity> T screen(Class<T> type) {
        // The activity is built without extras, so each screen decides what to list from the
        // logged-in member alone.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the button of the row (a TextView), confirms the dialog (checking its question) and gives the toast that follows. */
    private static String confirm(RecyclerView list, int row, int button, String question) throws InterruptedException {
        // The dialog's title is checked before the positive button is pressed, so a wrong dialog
        // fails the test before anything changes.
        tap(list, row, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.commons_dialog_title)).getText().toString());
        return toastAfter(() -> dialog.findViewById(R.id.commons_dialog_positive).performClick());
    }

    private static void tap(RecyclerView list, int row, int button) {
        // findViewHolderForAdapterPosition gives null for a row that has no bound holder. The
        // rowText call on the same row comes first.
        rowText(list, row, button);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    private static String toastAfter(Runnable action) throws InterruptedException {
        // Reset clears earlier toasts, so the wait below succeeds only on a toast shown by the
        // action itself.
        ShadowToast.reset();
        action.run();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * As in tap, rowText on the same row runs before the holder lookup.
     */
    private static int visibility(RecyclerView list, int row, int id) {
        rowText(list, row, R.id.username);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).getVisibility();
    }

    private JsonObject row(String table, int id) {
        return backend.store().find(table, "id", String.valueOf(id));
    }

    /** Adds that many copies of the request, each with a copy of the application, both older than any other. */
    private void copies(int ts, int order, int count) {
        // For count 9, the copies get create_time 1713999999 down to 1713999991, all below the
        // 1714000000 used as the bound. Removing id lets insert assign a new one. ts_id is then
        // read from the request after insert, which relies on insert setting the id on the object
        // passed in.
        for (int i = 1; i <= count; i++) {
            JsonObject request = row("ts_accounts", ts).deepCopy();
            JsonObject application = row("ts_orders", order).deepCopy();
            request.remove("id");
            request.addProperty("create_time", 1714000000 - i);
            backend.store().insert("ts_accounts", request);
            application.remove("id");
            application.add("ts_id", request.get("id"));
            application.addProperty("create_time", 1714000000 - i);
            backend.store().insert("ts_orders", application);
        }
    }

    @Test
    public void cancelsARequestNotYetTakenAndGetsTheRewardBack() throws InterruptedException {
        backend.loginAs("test001");
        // Request 5's status is changed behind the screen. When the cancel reloads the list, the
        // first row shows it with its status view hidden.
        RecyclerView list = open(screen(Trusteeship1Activity.class), 3);
        assertEquals("苍穹仙域 日常托管", rowText(list, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status).getVisibility());
        assertEquals("¥25金币", rowText(list, 2, R.id.tv_total_price));

        // Request 5's status is changed behind the screen. When the cancel reloads the list, the
        // first row shows it with its status view hidden.
        row("ts_accounts", 5).addProperty("status", 2);
        tap(list, 2, R.id.cancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认取消托管？", ((TextView) dialog.findViewById(R.id.commons_dialog_title)).getText().toString());
        dialog.findViewById(R.id.commons_dialog_positive).performClick();
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("苍穹仙域 日常托管", rowText(list, 0, R.id.tv_title));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status).getVisibility());
        // The cancel sets request 7 to status 6 and application 5 to status 4, and credits gold
        // back, leaving 37.5 for member 10001. The delta 0 requires an exact value.
        assertEquals(6, row("ts_accounts", 7).get("status").getAsInt());
        assertEquals(37.5, backend.store().find("gold", "mem_id", "10001").get("remain").getAsDouble(), 0);
        assertEquals(4, row("ts_orders", 5).get("status").getAsInt());
    }

    @Test
    public void showsTheRequestsBeingPlayedWithTheirPlayer() throws InterruptedException {
        backend.loginAs("test001");
        Trusteeship2Activity screen = screen(Trusteeship2Activity.class);
        RecyclerView list = open(screen, 3);
        assertEquals("已经托管", ((TextView) screen.findViewById(R.id.text)).getText().toString());
        assertEquals("剑影江湖 竞技场上分", rowText(list, 0, R.id.tv_title));
        assertEquals("追风少年", rowText(list, 1, R.id.username));
        assertEquals("300逗币", rowText(list, 1, R.id.yajin));
        assertEquals("100%", rowText(list, 1, R.id.manyidu));
        // Row 1's ok button is hidden on this screen.
        assertEquals(View.GONE, visibility(list, 1, R.id.ok));
    }

    @Test
    public void choosesWhichApplicantPlaysTheAccount() throws InterruptedException {
        backend.loginAs("test001");
        // Nine older copies of request 7 and application 5 fall at the end of the list. The first
        // page holds 30 rows and the next page brings the total to 33.
        copies(7, 5, 9);
        MyOrderActivity screen = screen(MyOrderActivity.class);
        RecyclerView list = open(screen, 30);
        nextPage(list, 33);
        assertEquals("烈焰战歌 冲级托管", rowText(list, 0, R.id.tv_title));
        assertEquals("梦幻灵宠 捕宠托管", rowText(list, 3, R.id.tv_title));
        assertEquals("追风少年", rowText(list, 4, R.id.username));

        // Changing request 3's status to 6 first makes the choice on row 1 fail with "选择失败" and
        // keeps the screen open. The choice on row 4 succeeds and closes the screen.
        row("ts_accounts", 3).addProperty("status", 6);
        assertEquals("选择失败", confirm(list, 1, R.id.ok, "确认选择追风少年接单?"));
        assertFalse(screen.isFinishing());
        assertEquals("确认成功", confirm(list, 4, R.id.ok, "确认选择追风少年接单?"));
        assertTrue(screen.isFinishing());
        // The chosen application 5 becomes status 2 and its request becomes 3, while application 1
        // ends at status 1.
        assertEquals(3, row("ts_accounts", 7).get("status").getAsInt());
        assertEquals(2, row("ts_orders", 5).get("status").getAsInt());
        assertEquals(1, row("ts_orders", 1).get("status").getAsInt());
    }

    @Test
    public void confirmsATrusteeshipFinishedPaysThePlayerAndRatesOnce() throws InterruptedException {
        backend.loginAs("test001");
        copies(8, 6, 9);
        Trusteeship3Activity screen = screen(Trusteeship3Activity.class);
        RecyclerView list = open(screen, 30);
        nextPage(list, 33);
        assertEquals("托管完成", ((TextView) screen.findViewById(R.id.text)).getText().toString());
        // Row 1 shows status2 and hides status3, while row 4 already shows status3.
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.status2));
        assertEquals(View.GONE, visibility(list, 1, R.id.status3));
        assertEquals(View.VISIBLE, visibility(list, 4, R.id.status3));

        // Confirming row 1 sets request 4 to status 4 and leaves member 10003's ptbcnt at 600. Row
        // 1 then switches to status3, which the wait checks.
        assertEquals("确认成功", confirm(list, 1, R.id.ok, "确认托管完成？"));
        assertEquals(4, row("ts_accounts", 4).get("status").getAsInt());
        assertEquals(600, backend.store().find("users", "mem_id", "10003").get("ptbcnt").getAsInt());
        AppTestSupport.await(() -> visibility(list, 1, R.id.status3) == View.VISIBLE);

        // A good rating stores rate 1 on application 2 and a laji rating stores 0 on application
        // 6. Row 1's satisfaction then reads 66%, and a second rating on the same row is refused.
        assertEquals("评价成功", toastAfter(() -> tap(list, 1, R.id.good)));
        assertEquals("评价成功", toastAfter(() -> tap(list, 4, R.id.laji)));
        assertEquals(1, row("ts_orders", 2).get("rate").getAsInt());
        assertEquals(0, row("ts_orders", 6).get("rate").getAsInt());
        AppTestSupport.await(() -> rowText(list, 1, R.id.manyidu).equals("66%"));
        assertEquals("评价失败", toastAfter(() -> tap(list, 1, R.id.good)));
    }

    @Test
    public void listsTheOrdersITookWithTheirState() throws InterruptedException {
        backend.loginAs("wanjia88");
        // Six older copies of request 3 and application 1 make the first page show 10 rows and the
        // next page reach 11.
        copies(3, 1, 6);
        MyTsActivity screen = screen(MyTsActivity.class);
        RecyclerView list = open(screen, 10);
        nextPage(list, 11);
        assertEquals("我的接单", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("订单号：TS1715410000001", rowText(list, 0, R.id.tv_order_id));
        assertEquals("游戏：烈焰战歌", rowText(list, 0, R.id.tv_game_name));
        assertEquals("小号：烈焰-疾风", rowText(list, 0, R.id.tv_game_account));
        assertEquals("区服：烈焰2区", rowText(list, 0, R.id.tv_game_area));
        assertEquals("托管标题：烈焰战歌 冲级托管", rowText(list, 0, R.id.title));
        assertEquals("托管时间：5天", rowText(list, 0, R.id.ts_time));
        assertEquals("赏金金额：30元", rowText(list, 0, R.id.tv_pay_money));
        assertEquals("赏金方式：逗币", rowText(list, 0, R.id.tv_pay_way));
        assertEquals("托管状态:待确认", rowText(list, 0, R.id.tv_status));
        assertEquals("赏金方式：金币", rowText(list, 1, R.id.tv_pay_way));
        assertEquals("托管状态:进行中", rowText(list, 2, R.id.tv_status));
        assertEquals("托管状态:已完成", rowText(list, 3, R.id.tv_status));

        // Logging in as another member and building the screen again lists only that member's one
        // order, shown as refused.
        backend.loginAs("test001");
        assertEquals("托管状态:已拒绝", rowText(open(screen(MyTsActivity.class), 1), 0, R.id.tv_status));
    }
}
