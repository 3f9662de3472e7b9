/*
 * Robolectric tests cover GoodsDetailActivity, the detail page of one account listing on the
 * trading market. They check its link to the same game's other listings in AccountListActivity and
 * the buy path through a confirm dialog, ChargeActivityForWap and PayResultActivity. They also
 * check the rules that hide or disable the buy button for the viewer's own listings, sold
 * listings, unverified members and expired sessions. Tests switch members with backend.loginAs
 * before opening a page, and they read the backend store afterwards to check order and listing
 * state.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The listing as a row of the trading lists opens it, once loaded. */
    private static GoodsDetailActivity openListing(int id) throws InterruptedException {
        // The listing id is sent as an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The test waits until both the title and the rv_game list of related listings have data,
        // because callers tap into either one.
        AppTestSupport.await(() -> !text(detail, R.id.tv_title).isEmpty() && ((RecyclerView) detail.findViewById(R.id.rv_game)).getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void listsTheAccountsOnSaleOfOneGame() throws InterruptedException {
        // Id 99 yields no listing; neither tap may start a screen, and the final null proves it,
        // because getNextStartedActivity would have returned an intent started by either click.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 99);
        GoodsDetailActivity failed = Robolectric.buildActivity(GoodsDetailActivity.class, gone).setup().get();
        failed.findViewById(R.id.tv_more).performClick();
        // Running the queued main-thread work lets the failed load settle before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        failed.findViewById(R.id.ll_game_detail).performClick();
        assertNull(shadowOf(failed).getNextStartedActivity());

        GoodsDetailActivity detail = openListing(6);
        // The tv_user_name header reads as the game's name followed by 其他商品.
        assertEquals("剑影江湖其他商品", text(detail, R.id.tv_user_name));
        detail.findViewById(R.id.tv_more).performClick();
        AccountListActivity activity = Robolectric.buildActivity(AccountListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("剑影江湖", text(activity, R.id.tv_titleName));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("剑影江湖 60级刺客", AppTestSupport.rowText(list, 0, R.id.tv_title));
        assertEquals("剑影江湖 80级全套橙装", AppTestSupport.rowText(list, 1, R.id.tv_title));
        // The public list hides the fl_edit controls.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_edit).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 opens the listing with int id 1.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void buyingOpensThePayPageWhoseOrderStaysUnpaid() throws Exception {
        DealActivity market = TradeMarketTest.openDeal();
        RecyclerView rows = market.findViewById(R.id.recyclerView);
        // The returned text is discarded; the call only reads row 1 before that row is tapped.
        AppTestSupport.rowText(rows, 1, R.id.tv_title);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toListing = shadowOf(market).getNextStartedActivity();

        // The login happens after the intent is captured but before the detail page is built, so
        // the page loads for test001.
        backend.loginAs("test001");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, toListing).setup().get();
        AppTestSupport.await(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals("剑影江湖 60级刺客", text(detail, R.id.tv_title));
        assertEquals("小号ID: 20801", text(detail, R.id.tv_account_id));
        assertEquals("区号: 风云三区", text(detail, R.id.tv_game_area));
        assertEquals("¥88", text(detail, R.id.tv_sale_price));
        assertEquals("累计充值：¥98元", text(detail, R.id.tv_total_pay));

        // AppLoginControl's boolean under "10001" is false before buying and true by the time the
        // confirm dialog appears.
        assertFalse(AppLoginControl.getBoolean("10001"));
        detail.findViewById(R.id.btn_buy).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.commons_dialog_positive) != null);
        assertTrue(AppLoginControl.getBoolean("10001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.commons_dialog_positive).performClick();
        ChargeActivityForWap page = Robolectric.buildActivity(ChargeActivityForWap.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The pay page fills its WebView through loadDataWithBaseURL, so the test waits for the
        // first load.
        AppTestSupport.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("确认订单", text(page, R.id.tv_titleName));
        // The page's amount matches the ¥88 sale price shown on the listing.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("应付金额：¥88"));

        // the page's form, as the WebView submits it; the answer hands the order to the app
        String answer = new OkHttpClient().newCall(new Request.Builder().url(AppApi.getUrl("account/buy/order"))
                .post(new FormBody.Builder().add("user_token", LoginControl.getUserToken()).add("id", "6").build()).build())
                .execute().body().string();
        // The test pulls the word-character order id out of the payResult('...') call in the
        // answer.
        Matcher order = Pattern.compile("payResult\\('(\\w+)'\\)").matcher(answer);
        // The answer is used as the assertion message, so a failure shows what the server
        // returned.
        assertTrue(answer, order.find());
        ((ChargeActivityForWap) web.getJavascriptInterface("huosdk")).payResult(order.group(1));
        // payResult starts PayResultActivity.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Resetting here means only a toast raised after tapping done is counted.
        ShadowToast.reset();
        result.findViewById(R.id.done).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        // The expected toast text includes a trailing space; the store then still holds order
        // status 1 and listing status 2.
        assertEquals("支付失败 ", ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.store().find("orders", "order_id", order.group(1)).get("status").getAsString());
        assertEquals(2, backend.store().find("deal_accounts", "id", "6").get("status").getAsInt());
    }

    @Test
    public void ownAndSoldListingsCannotBeBoughtAndOthersNeedTheRealNameAndALiveSession() throws InterruptedException {
        backend.loginAs("test001");
        GoodsDetailActivity own = openListing(1);
        // A member's own listing (id 1 for test001) shows no buy button.
        assertEquals(View.GONE, own.findViewById(R.id.btn_buy).getVisibility());
        RecyclerView others = own.findViewById(R.id.rv_game);
        AppTestSupport.rowText(others, 0, R.id.tv_title);
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a related listing reloads the same activity in place, and the button reappears
        // for a listing the member doesn't own.
        AppTestSupport.await(() -> text(own, R.id.tv_title).equals("剑影江湖 60级刺客"));
        assertEquals(View.VISIBLE, own.findViewById(R.id.btn_buy).getVisibility());

        GoodsDetailActivity sold = openListing(7);
        // For sold listing 7, the button reads 已交易 and can't be clicked; loading another listing
        // in place must restore 立即购买 and make it clickable again.
        assertEquals("已交易", text(sold, R.id.btn_buy));
        assertFalse(sold.findViewById(R.id.btn_buy).isClickable());
        RecyclerView soldOthers = sold.findViewById(R.id.rv_game);
        AppTestSupport.rowText(soldOthers, 0, R.id.tv_title);
        soldOthers.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await(() -> text(sold, R.id.tv_title).equals("剑影江湖 60级刺客"));
        assertEquals("立即购买", text(sold, R.id.btn_buy));
        assertTrue(sold.findViewById(R.id.btn_buy).isClickable());

        backend.loginAs("player2024");
        GoodsDetailActivity listing = openListing(6);
        listing.findViewById(R.id.btn_buy).performClick();
        // player2024 gets DialogVerify instead of the confirm dialog, its "10002" flag stays
        // false, and no screen starts.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogVerify);
        assertFalse(AppLoginControl.getBoolean("10002"));
        assertNull(shadowOf(listing).getNextStartedActivity());

        // Giving member 10002 a different user_token in the store leaves the app's token stale, so
        // the next buy sends the user to LoginActivity.
        backend.store().find("users", "mem_id", "10002").addProperty("user_token", "a-newer-login");
        shadowOf(Looper.getMainLooper()).idle();
        listing.findViewById(R.id.btn_buy).performClick();
        // peek waits without consuming the intent, which the assertion then takes.
        AppTestSupport.await(() -> shadowOf(listing).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
    }
}
