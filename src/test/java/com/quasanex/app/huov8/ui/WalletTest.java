/*
 * Exercises the wallet reached from the main screen's last tab: the balance, the top-up web page
 * and its JavaScript bridge, the pay-result screen, the spend records and the game-token list.
 * fromMineTab opens MainActivity, pages to the last tab and returns the intent that a row tap
 * started; openWallet and payResult wrap the screens that follow. Balances, orders, tokens and
 * user records come from the backend rule's store, and some tests edit those rows first to steer
 * what the screens show.
 */
package com.quasanex.app.huov8.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.UserChargeRecordActivity;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.hongbao.MyDaiBiActivity;
import com.quasanex.app.huov8.ui.hongbao.PromotionTest;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps the row of the main screen's "我的" tab and gives the intent it started. */
    private static Intent fromMineTab(int row) {
        // The pager is moved to its last page, count minus one, so the tapped row belongs to the
        // page being shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(main.pagerAdapter.getCount() - 1);
        // Idling lets the page switch settle and the click debouncer reset before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private MyWalletActivity openWallet() throws InterruptedException {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, fromMineTab(R.id.ll_my_wallet)).setup().get();
        // The wait ends either when the balance arrives or when the wallet closes itself, which it
        // does once the session is gone, as in topUpNeedsTheRealNameAndALiveSession; waiting for
        // the balance alone would never be satisfied there.
        AppTestSupport.await(() -> !((TextView) wallet.findViewById(R.id.tv_ptb)).getText().toString().isEmpty() || wallet.isFinishing());
        return wallet;
    }

    @Test
    public void walletShowsBalanceOpensThePayPageAndTheRecords() throws InterruptedException {
        backend.loginAs("test001");
        MyWalletActivity wallet = openWallet();
        assertEquals("128.5", ((TextView) wallet.findViewById(R.id.tv_ptb)).getText().toString());

        wallet.findViewById(R.id.tv_charge).performClick();
        // The pay page is started only after an asynchronous step; peek waits for it without
        // consuming the intent used on the next line.
        AppTestSupport.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        ChargeActivityForWap page = Robolectric.buildActivity(ChargeActivityForWap.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The pay page loads its HTML with loadDataWithBaseURL, so the shadow's record of that
        // call is where the shown balance can be read.
        AppTestSupport.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("逗币充值", ((TextView) page.findViewById(R.id.tv_titleName)).getText().toString());
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("当前余额：128.5 逗币"));
        // Opening the pay page is expected to leave the flag saved under 10001 set to true.
        assertTrue(AppLoginControl.getBoolean("10001"));

        wallet.findViewById(R.id.ll_spend_record).performClick();
        UserChargeRecordActivity records = Robolectric.buildActivity(UserChargeRecordActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("消费记录", ((TextView) records.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("购买账号：剑影江湖 60级", AppTestSupport.rowText(list, 0, R.id.record_remark));
        // The one record is the account purchase, shown as a negative amount.
        assertEquals("-30", AppTestSupport.rowText(list, 0, R.id.record_ptb));
    }

    @Test
    public void topUpNeedsTheRealNameAndALiveSession() throws InterruptedException {
        backend.loginAs("player2024");
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_charge).performClick();
        // Without a real name, the charge tap shows DialogVerify instead of the pay page and
        // leaves the flag for 10002 unset.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogVerify);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(AppLoginControl.getBoolean("10002"));
        assertNull(shadowOf(wallet).getNextStartedActivity());
        dialog.findViewById(R.id.commons_dialog_negative).performClick();
        assertFalse(dialog.isShowing());

        backend.loginAs("test001");
        // The intent is taken while the session is valid; replacing the stored user_token
        // afterwards leaves the app's token unmatched, so the wallet built from this intent
        // finishes and starts LoginActivity.
        Intent toWallet = fromMineTab(R.id.ll_my_wallet);
        backend.store().find("users", "mem_id", "10001").addProperty("user_token", "a-newer-login");
        MyWalletActivity lost = Robolectric.buildActivity(MyWalletActivity.class, toWallet).setup().get();
        AppTestSupport.await(lost::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(lost).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps done on the result screen of the order and gives the toast it leaves. */
    private String payResult(Intent intent) throws InterruptedException {
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // Counting toasts instead of resetting them lets the wait notice a new toast even when its
        // text matches the previous one.
        int toasts = ShadowToast.shownToastCount();
        result.findViewById(R.id.done).performClick();
        // The wait needs both the screen closing and a new toast, because done does both and the
        // toast text is read only after that.
        AppTestSupport.await(() -> result.isFinishing() && ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent resultOf(String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("orderId", orderId);
    }

    @Test
    public void anOrderLeftUnpaidShowsPaymentFailed() throws Exception {
        backend.loginAs("test001");
        // The flag for 10001 is set before the wallet opens, and the pay page is then built from
        // the next started intent without the peek wait used in the balance test.
        AppLoginControl.saveBoolean("10001", true);
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_charge).performClick();
        ChargeActivityForWap page = Robolectric.buildActivity(ChargeActivityForWap.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        AppTestSupport.await(() -> web.getLastLoadDataWithBaseURL() != null);

        // the page's form, as the WebView submits it; the answer hands the order to the app
        String answer = new OkHttpClient().newCall(new Request.Builder().url(AppApi.getUrl("user/ptb/order"))
                .post(new FormBody.Builder().add("user_token", LoginControl.getUserToken()).add("money", "10").build()).build())
                .execute().body().string();
        // The reply to the posted order is expected to contain a payResult('...') call whose
        // word-character argument is the new order id.
        Matcher order = Pattern.compile("payResult\\('(\\w+)'\\)").matcher(answer);
        assertTrue(answer, order.find());
        ((ChargeActivityForWap) web.getJavascriptInterface("huosdk")).payResult(order.group(1));
        // The bridge object registered under huosdk is the activity itself; calling its payResult
        // with that id makes the page finish and start the result screen.
        assertTrue(page.isFinishing());

        // Nothing has paid the order, so the result screen reports failure with an empty reason
        // and the stored order still has status 1.
        assertEquals("支付失败 ", payResult(shadowOf(page).getNextStartedActivity()));
        assertEquals("1", backend.store().find("orders", "order_id", order.group(1)).get("status").getAsString());
    }

    @Test
    public void payResultFollowsTheOrderState() throws InterruptedException {
        backend.loginAs("test001");
        // One order id is put through three states: as stored, it reports paid; with cpstatus set
        // to 1, paid but waiting; and an id missing from the store gives the not-found reason.
        assertEquals("支付成功", payResult(resultOf("P1714540800001")));
        backend.store().find("orders", "order_id", "P1714540800001").addProperty("cpstatus", "1");
        assertEquals("支付成功，等待处理", payResult(resultOf("P1714540800001")));
        assertEquals("支付失败 订单不存在", payResult(resultOf("P1714600000002")));

        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultOf("P1714540800001")).setup().get();
        // The fail button closes the screen at once, so no wait is needed.
        result.findViewById(R.id.fail).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void myGameTokensAreListedForTheSignedRequest() throws InterruptedException {
        backend.loginAs("test001");
        MyDaiBiActivity tokens = Robolectric.buildActivity(MyDaiBiActivity.class, fromMineTab(R.id.ll_my_db)).setup().get();
        RecyclerView list = tokens.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("星海战纪", AppTestSupport.rowText(list, 0, R.id.gamename));
        assertEquals("12.5", AppTestSupport.rowText(list, 0, R.id.daibi));

        // After twelveRows writes game_coins rows for member 10001, a freshly built screen paged
        // once is expected to hold 12 rows.
        PromotionTest.twelveRows(backend.store(), "game_coins", "mem_id", "10001");
        MyDaiBiActivity more = Robolectric.buildActivity(MyDaiBiActivity.class).setup().get();
        assertEquals(12, PromotionTest.nextPage(more.findViewById(R.id.recyclerView)));
    }
}
