/*
 * Robolectric tests that browse trusteeship requests and apply to play one, each against a fresh
 * fake backend. Screens are reached the way the app starts them: a static start call or a tap
 * queues an intent on the application, and started takes the next queued intent, checks its target
 * class and builds that activity from it. detail opens a request page and waits until its title is
 * filled; apply presses the buy button and returns the toast that follows. The tests cover the
 * path from search to list, a successful application with its stored order, and refusals for a
 * missing deposit and a page without the buy button.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.gujun.android.taggroup.TagGroup;

import org.greenrobot.eventbus.EventBus;

import static com.quasanex.app.huov7.AppTestSupport.rowText;
import static com.quasanex.app.huov8.ui.TradeMarketTest.opens;
import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TsBrowseApplyTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The screen a list row is tapped on. */
    private static Activity host() {
        // start only needs an activity to launch from, so an empty one built fresh for each call
        // is enough.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the screen as its static start(...) asks Android to. */
    private static <T extends Activity> T started(Class<T> screen) {
        // Intents are queued on the application, so each call consumes one. Checking the class
        // first makes a test fail if another screen was started in between.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The request's page as the list rows open it, once its details arrived. */
    private static TsDetailActivity detail(int id) throws InterruptedException {
        TsDetailActivity.start(host(), id);
        TsDetailActivity detail = started(TsDetailActivity.class);
        // An empty title means the request details have not arrived yet.
        AppTestSupport.await(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    private static String apply(TsDetailActivity detail) throws InterruptedException {
        // The toast is cleared first so that a toast left from an earlier step is not returned as
        // this click's result.
        ShadowToast.reset();
        // Running pending main-thread work lets the page finish what its load posted before the
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btn_buy).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheRequestsOfAGameFoundByTheHubsSearch() throws InterruptedException {
        AccountTrusteeshipActivity hub = TrusteeshipHubTest.openHub();
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.iv_search).performClick();
        SearchGameActivity search = started(SearchGameActivity.class);
        // Hot tags appearing shows the search page has finished loading before the keyword is
        // typed.
        AppTestSupport.await(() -> ((TagGroup) search.findViewById(R.id.tag_hot)).getTags().length > 0);
        EditText keyword = search.findViewById(R.id.et_keyword);
        keyword.setText("烈焰");
        keyword.requestFocus();
        // The shadow is also given the focused view, so the activity's getCurrentFocus returns the
        // keyword field when search is clicked.
        shadowOf(search).setCurrentFocus(keyword);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.fl_search).performClick();
        RecyclerView games = search.findViewById(R.id.recyclerview);
        // Only one game matches 烈焰. Its row reports 2 requests, matching the two rows the list
        // below shows.
        AppTestSupport.await(() -> games.getAdapter().getItemCount() == 1);
        assertEquals("2个帐号可托管", rowText(games, 0, R.id.tv_count_saleOut));

        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        TrusteeshipListActivity list = started(TrusteeshipListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list opened from the game row holds only that game's requests.
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("托管列表", text(list, R.id.tv_titleName));
        assertEquals("烈焰战歌 冲级托管", rowText(rows, 0, R.id.tv_title));
        assertEquals("¥30逗币", rowText(rows, 0, R.id.tv_total_price));
        assertEquals("¥80金币", rowText(rows, 1, R.id.tv_total_price));
        assertEquals("托管时间：3天", rowText(rows, 1, R.id.time1));

        // Row 1 is the ¥80金币 request, the same one the hub's price sort put first, and here too it
        // opens with id 2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, started(TsDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void appliesToPlayARequestWithTheDepositPaid() throws InterruptedException {
        // wanjia88 passes the deposit check that stops test001 in the next test.
        backend.loginAs("wanjia88");
        TsDetailActivity detail = detail(1);
        assertEquals("剑影江湖 帮派任务代练", text(detail, R.id.tv_title));
        assertEquals("¥50", text(detail, R.id.tv_sale_price));
        assertEquals("7天", text(detail, R.id.time));
        assertEquals("小号ID: 20802", text(detail, R.id.tv_account_id));
        assertEquals("区号: 风云四区", text(detail, R.id.tv_game_area));
        assertEquals("累计充值：¥520元", text(detail, R.id.tv_total_pay));
        RecyclerView related = detail.findViewById(R.id.rv_game);
        // Related games load separately from the details, so they get their own wait.
        AppTestSupport.await(() -> related.getAdapter().getItemCount() == 1);
        assertEquals(GameDetailV8Activity.class.getName(), opens(detail, R.id.ll_game_detail));

        assertEquals("申请成功", apply(detail));
        // A successful application closes the page.
        assertTrue(detail.isFinishing());
        // The newest ts_orders row, read at index size minus one, records request 1.
        assertEquals("1", backend.store().table("ts_orders").get(backend.store().table("ts_orders").size() - 1).get("ts_id").getAsString());
        // A fresh page for request 1 now shows 已交易 and ignores taps.
        Button applied = detail(1).findViewById(R.id.btn_buy);
        assertEquals("已交易", applied.getText().toString());
        assertFalse(applied.isClickable());
        // Posting GoodsDetailEvent(2) on the default EventBus makes the open page set the button
        // back to 申请接单 and make it clickable. The reference applied still points at that page's
        // button.
        EventBus.getDefault().post(new GoodsDetailEvent(2));
        AppTestSupport.await(() -> applied.getText().toString().equals("申请接单"));
        assertTrue(applied.isClickable());
    }

    @Test
    public void applyingNeedsADepositAndSomeoneElsesRequest() throws InterruptedException {
        backend.loginAs("test001");
        // The order count is taken before the attempt, to show that the refused application adds
        // no row.
        int orders = backend.store().table("ts_orders").size();
        TsDetailActivity detail = detail(1);
        assertEquals("申请前请先缴纳押金", apply(detail));
        // started also consumes the AccountManageActivity intent, which keeps the queue empty for
        // the final assertNull.
        assertNotNull(started(AccountManageActivity.class));
        // Unlike a success, the refusal leaves the page open.
        assertFalse(detail.isFinishing());
        assertEquals(orders, backend.store().table("ts_orders").size());

        // For test001, request 3 shows no buy button at all.
        assertEquals(View.GONE, detail(3).findViewById(R.id.btn_buy).getVisibility());
        // The page for id 99 is used without waiting for its details. Tapping tv_more and the game
        // row on it must start no screen.
        TsDetailActivity.start(host(), 99);
        TsDetailActivity failed = started(TsDetailActivity.class);
        failed.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        failed.findViewById(R.id.ll_game_detail).performClick();
        // Every earlier intent has been taken by started, so any intent here could only come from
        // the taps on the failed page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
