/*
 * Drives the account-selling flow in Robolectric against the backend that the AppTestSupport rule
 * holds. The flow is picking a game and a sub-account, filling the publish form, adding
 * screenshots through the photo picker, and confirming with an SMS code. The static helpers run in
 * sequence: publishForm builds the form, type fills a field, addScreenshot adds one image, confirm
 * taps submit and returns the validation toast or null once the SMS dialog is up, and enterSmsCode
 * finishes that dialog. The tests then read the store's deal_accounts and sms_codes tables to see
 * what a submission left behind.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.quasanex.app.huov7.ui.VerifyActivity;
import com.quasanex.app.huov7.ui.VerifyTest;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov8.view.photo.ZzImageBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.quasanex.app.huov8.ui.TradeMarketTest.opens;
import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellTest {
    /**
     * Tests sign in through this rule, read and change its store, and wait on the app with its
     * await.
     */
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The publish form as SaleAccountViewProvider opens it for wanjia88's sub-account 20302 of 星际远征. */
    private static ChoiceSaleAccountActivity publishForm() {
        // These three extras are the ones the sub-account screen passes on, as
        // picksTheGameThenTheSubAccountToSell asserts; the server extra is what the form then
        // shows in its area field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceSaleAccountActivity.class)
                .putExtra("gameId", "104").putExtra("memId", "20302").putExtra("server", "银河1服");
        // setup() runs create, start and resume, so the form's fields exist before type is called
        // on them.
        return Robolectric.buildActivity(ChoiceSaleAccountActivity.class, intent).setup().get();
    }

    /**
     * setText replaces the whole value, so a test can retype one field to get past one validation
     * message at a time.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the add cell of the screenshot box and answers the picker with a picture. */
    public static void addScreenshot(Activity form) throws Exception {
        ZzImageBox box = form.findViewById(R.id.imagebox);
        // The box's cells are indexed so that the cell at position count, just after the images
        // already held, is the add cell tapped below.
        int count = box.getAllImages().size();
        // A measure and layout pass on a 1080-wide frame binds the cells, so
        // findViewHolderForAdapterPosition can return the add cell; AT_MOST lets the box take only
        // the height its rows need.
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, 1080, box.getMeasuredHeight());
        box.findViewHolderForAdapterPosition(count).itemView.performClick();
        // The tap on the add cell starts the picker, and building the picker from that intent runs
        // it; the picker in turn starts its own request, whose result is supplied below.
        SelectPhotoCropActivity picker = Robolectric.buildActivity(SelectPhotoCropActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // A real 40x30 PNG is written to a temp file so the picker is handed an image it can
        // decode at the returned Uri.
        File picture = File.createTempFile("screenshot", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's pending request with RESULT_OK and the file's Uri in the data.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        // The image reaches the box asynchronously, so the wait is for exactly one more image than
        // before the tap.
        AppTestSupport.await(() -> box.getAllImages().size() == count + 1);
    }

    /** Taps submit and gives the toast that follows. */
    public static String confirm(Activity form) throws InterruptedException {
        // Resetting makes the toast read below belong to this submit rather than to an earlier
        // step of the same test.
        ShadowToast.reset();
        // Running pending main-looper work first lets the click debouncer reset, so a submit
        // tapped right after an earlier one is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_confirm).performClick();
        // A submit ends either in a validation toast or in the SMS dialog, so the wait accepts
        // either outcome.
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null || smsDialog() != null);
        // A null result tells the caller that no toast came and the SMS dialog is showing, meaning
        // the form passed every check.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    private static Dialog smsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and it counts only while showing and when it has
        // the send button, which separates it from a dialog without that button.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.commons_dialog_send) != null ? dialog : null;
    }

    /** In the SMS dialog: has the code sent, enters it (or the wrong one) and submits; gives the toast. */
    static String enterSmsCode(AppTestSupport backend, boolean right) throws InterruptedException {
        // Precondition: confirm has just returned null; with no SMS dialog showing, dialog is null
        // and the clicks below throw NullPointerException.
        Dialog dialog = smsDialog();
        // Clearing the table ensures the code read below is the one sent by this tap, not one left
        // by an earlier send.
        backend.store().table("sms_codes").clear();
        dialog.findViewById(R.id.commons_dialog_send).performClick();
        // The backend writes the code row when the send request arrives, so the row is awaited
        // before its code is read.
        AppTestSupport.await(() -> backend.store().find("sms_codes", "mobile", "13912345678") != null);
        // The x prefix in the next line makes a code that cannot match the stored one, which gives
        // the failing case.
        String code = backend.store().find("sms_codes", "mobile", "13912345678").get("code").getAsString();
        ((EditText) dialog.findViewById(R.id.commons_dialog_input)).setText(right ? code : "x" + code);
        ShadowToast.reset();
        dialog.findViewById(R.id.commons_dialog_positive).performClick();
        // The send step itself toasts 验证码已发送, so the wait skips that message and returns the
        // answer to the submit.
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("验证码已发送"));
        return ShadowToast.getTextOfLatestToast();
    }

    private List<JsonObject> listings() {
        // Published listings land in this table; callers re-read it after a submit to find the new
        // row.
        return backend.store().table("deal_accounts");
    }

    @Test
    public void sellingAsksForTheRealNameFirst() throws InterruptedException {
        backend.loginAs("player2024");
        DealActivity deal = TradeMarketTest.openDeal();
        AppTestSupport.await(() -> deal.findViewById(R.id.tv_sale_account).getVisibility() == View.VISIBLE);
        deal.findViewById(R.id.tv_sale_account).performClick();
        // For a user without a real name, the sell tap opens DialogVerify and, as the next assert
        // shows, starts no screen yet.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogVerify);
        assertNull(shadowOf(deal).getNextStartedActivity());
        // The dialog's positive button starts VerifyActivity; once verification succeeds, the same
        // sell entry opens the game list.
        ShadowDialog.getLatestDialog().findViewById(R.id.commons_dialog_positive).performClick();
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, shadowOf(deal).getNextStartedActivity()).setup().get();
        assertEquals("认证成功", VerifyTest.submit(verify, "王芳", "310101199203041234"));

        // opens idles the looper before tapping, so this second tap on tv_sale_account is not
        // swallowed by the debouncer.
        assertEquals(SaleAccountListActivity.class.getName(), opens(deal, R.id.tv_sale_account));
    }

    @Test
    public void picksTheGameThenTheSubAccountToSell() throws InterruptedException {
        backend.loginAs("wanjia88");
        SaleAccountListActivity games = Robolectric.buildActivity(SaleAccountListActivity.class).setup().get();
        RecyclerView gameList = games.findViewById(R.id.recyclerView);
        // The game list loads asynchronously, so the test waits for both game rows of this seller
        // before reading them.
        AppTestSupport.await(() -> gameList.getAdapter().getItemCount() == 2);
        assertEquals("选择要卖出的小号", text(games, R.id.tv_titleName));
        assertEquals("星际远征", AppTestSupport.rowText(gameList, 0, R.id.tv_game_name));
        assertEquals("1个帐号可售", AppTestSupport.rowText(gameList, 0, R.id.tv_count_saleOut));
        assertEquals("梦幻灵宠", AppTestSupport.rowText(gameList, 1, R.id.tv_game_name));

        gameList.findViewHolderForAdapterPosition(0).itemView.performClick();
        SaleAccountActivity accounts = Robolectric.buildActivity(SaleAccountActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        RecyclerView accountList = accounts.findViewById(R.id.rv_sale_account);
        AppTestSupport.await(() -> accountList.getAdapter().getItemCount() == 1);
        assertEquals("星际远征", text(accounts, R.id.tv_game_name));
        assertEquals("小号ID: 20302", AppTestSupport.rowText(accountList, 0, R.id.tv_account_id));
        assertEquals("（已充值45元）", AppTestSupport.rowText(accountList, 0, R.id.tv_recharge));

        // Tapping the only sub-account starts the form with gameId, memId and server, the same
        // extras publishForm builds by hand.
        accountList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent form = shadowOf(accounts).getNextStartedActivity();
        assertEquals(ChoiceSaleAccountActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("20302", form.getStringExtra("memId"));
        assertEquals("104", form.getStringExtra("gameId"));
        assertEquals("银河1服", form.getStringExtra("server"));
    }

    @Test
    public void publishesAListingWithScreenshotsAndTheSmsCode() throws Exception {
        backend.loginAs("wanjia88");
        ChoiceSaleAccountActivity form = publishForm();
        assertEquals("银河1服", text(form, R.id.tv_game_area));
        type(form, R.id.et_title, "星际远征 银河1服战舰号");
        type(form, R.id.et_describe, "战舰三艘已升满级，资源充足，适合直接上手。");
        type(form, R.id.et_price, "66");
        // Three screenshots is the fewest the form accepts, as the validation test shows by
        // failing with two.
        for (int i = 0; i < 3; i++) {
            addScreenshot(form);
        }
        // null means the form passed validation and the SMS dialog opened.
        assertNull(confirm(form));
        assertEquals("发布成功，请耐心等待审核通过", enterSmsCode(backend, true));
        assertTrue(form.isFinishing());

        // The row this submit added is taken to be the last one in the table.
        JsonObject listing = listings().get(listings().size() - 1);
        assertEquals("20302", listing.get("mg_mem_id").getAsString());
        // mem_id holds the seller's own id while mg_mem_id holds the sub-account id, so the two
        // must differ.
        assertEquals("10003", listing.get("mem_id").getAsString());
        assertEquals("星际远征 银河1服战舰号", listing.get("title").getAsString());
        assertEquals(66, listing.get("price").getAsInt());
        assertEquals(1, listing.get("status").getAsInt());
        // Each uploaded screenshot becomes one entry of the listing's image array, so three
        // additions give three entries.
        assertEquals(3, listing.get("image").getAsJsonArray().size());
        // Once the code has been accepted, its row is expected to be gone from sms_codes.
        assertNull(backend.store().find("sms_codes", "mobile", "13912345678"));
    }

    @Test
    public void publishingChecksTheFormTheMobileAndTheSmsCode() throws Exception {
        backend.loginAs("wanjia88");
        int before = listings().size();
        ChoiceSaleAccountActivity form = publishForm();
        // Each confirm below fixes one field and expects the next message, which pins the order of
        // checks: title, description length, area, price, then screenshot count.
        assertEquals("请选填写标题", confirm(form));
        type(form, R.id.et_title, "星际远征 银河1服战舰号");
        // Four characters fall under the 10-character minimum; the replacement text below has 14.
        type(form, R.id.et_describe, "战舰三艘");
        assertEquals("账号的描述少于10个字", confirm(form));
        type(form, R.id.et_describe, "战舰三艘已升满级，资源充足。");
        // A lone space is treated as a missing area, so the check does not accept blank text.
        type(form, R.id.tv_game_area, " ");
        assertEquals("请选填写账号所在的区服信息", confirm(form));
        type(form, R.id.tv_game_area, "银河1服");
        // An unparsable price and 5 both give the minimum-price message; 6 is the lowest accepted
        // value.
        type(form, R.id.et_price, ".");
        assertEquals("请选填写至少6元的价格", confirm(form));
        type(form, R.id.et_price, "5");
        assertEquals("请选填写至少6元的价格", confirm(form));
        type(form, R.id.et_price, "6");
        addScreenshot(form);
        addScreenshot(form);
        assertEquals("至少上传3张截图", confirm(form));
        addScreenshot(form);
        assertNull(confirm(form));
        // A wrong code keeps the form open, and the before count shows no listing was added.
        assertEquals("提交失败 验证码错误", enterSmsCode(backend, false));
        assertFalse(form.isFinishing());
        assertEquals(before, listings().size());

        ZzImageBox box = form.findViewById(R.id.imagebox);
        // addImage fills the box straight to nine images without going through the picker.
        while (box.getAllImages().size() < 9) {
            box.addImage(box.getAllImages().get(0));
        }
        ShadowToast.reset();
        // The taller bound lets all ten cells lay out, so position 9, the add cell after nine
        // images, has a holder to click.
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, 1080, box.getMeasuredHeight());
        // At nine images the add cell shows the limit toast instead of starting the picker.
        box.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("最多添加9张截图", ShadowToast.getTextOfLatestToast());

        // The session switches to a user without a bound mobile; submit then refuses with a toast
        // and starts AccountManageActivity.
        backend.loginAs("player2024");
        assertEquals("交易前前请先绑定手机", confirm(form));
        assertEquals(AccountManageActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
