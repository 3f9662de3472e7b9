/*
 * Robolectric tests for publishing a trusteeship request: choosing a game and sub-account, filling
 * the publish form, confirming by SMS and paying the reward from a balance. publishForm builds
 * ChoiceSaleTsAccountActivity directly with the same string extras the first test shows the
 * account list sending. In the main flow, confirm leads to an SMS code dialog and then to a
 * TsMoneyDialog, which checks the entered amount against the chosen balance before the request is
 * saved to ts_accounts. The last test walks the form's checks one at a time, each failing check
 * giving a toast, and shows that nothing is stored while a check fails.
 */
package com.quasanex.app.huov8.ui.trusteeship;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov8.view.photo.ZzImageBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quasanex.app.huov7.AppTestSupport.rowText;
import static com.quasanex.app.huov8.ui.SellTest.addScreenshot;
import static com.quasanex.app.huov8.ui.SellTest.confirm;
import static com.quasanex.app.huov8.ui.TradeMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TsPublishTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** The publish form as SaleTsAccountViewProvider opens it for test001's sub-account 20105 of 烈焰战歌. */
    private static ChoiceSaleTsAccountActivity publishForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceSaleTsAccountActivity.class)
                .putExtra("gameId", "102").putExtra("memId", "20105").putExtra("server", "烈焰5区");
        return Robolectric.buildActivity(ChoiceSaleTsAccountActivity.class, intent).setup().get();
    }

    /**
     * It takes a root view, so one helper fills fields in the activity and in dialogs alike.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String toastAfter(View button) throws InterruptedException {
        // The toast is cleared first so a toast from an earlier click cannot be taken for this
        // one.
        ShadowToast.reset();
        button.performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses 逗币支付 or 金币支付 in the reward dialog's pay type popup. */
    private static void payWith(Dialog dialog, int option) {
        // The pay type list is a PopupWindow, not part of the dialog, so the option is looked up
        // in the latest popup the application shows.
        dialog.findViewById(R.id.type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    private List<JsonObject> requests() {
        // Published requests land in the ts_accounts table of the backend store.
        return backend.store().table("ts_accounts");
    }

    @Test
    public void picksTheGameThenTheSubAccount() throws InterruptedException {
        backend.loginAs("test001");
        TrusteesshipAccountListActivity games = Robolectric.buildActivity(TrusteesshipAccountListActivity.class).setup().get();
        RecyclerView gameList = games.findViewById(R.id.recyclerView);
        // test001 gets three games to pick from; the first, 烈焰战歌, offers one sub-account.
        AppTestSupport.await(() -> gameList.getAdapter().getItemCount() == 3);
        assertEquals("选择要托管的小号", text(games, R.id.tv_titleName));
        assertEquals("烈焰战歌", rowText(gameList, 0, R.id.tv_game_name));
        assertEquals("1个帐号可托管", rowText(gameList, 0, R.id.tv_count_saleOut));
        assertEquals("2个帐号可托管", rowText(gameList, 1, R.id.tv_count_saleOut));

        gameList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sub-account list is built from the intent the game row started, so it gets that
        // game's extras.
        SaleTsAccountActivity accounts = Robolectric.buildActivity(SaleTsAccountActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        RecyclerView accountList = accounts.findViewById(R.id.rv_sale_account);
        AppTestSupport.await(() -> accountList.getAdapter().getItemCount() == 1);
        assertEquals("烈焰战歌", text(accounts, R.id.tv_game_name));
        assertEquals("小号ID: 20105", rowText(accountList, 0, R.id.tv_account_id));
        assertEquals("（已充值128元）", rowText(accountList, 0, R.id.tv_recharge));

        accountList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The form gets the sub-account, game and server as string extras, the same values
        // publishForm uses.
        Intent form = shadowOf(accounts).getNextStartedActivity();
        assertEquals(ChoiceSaleTsAccountActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("20105", form.getStringExtra("memId"));
        assertEquals("102", form.getStringExtra("gameId"));
        assertEquals("烈焰5区", form.getStringExtra("server"));
    }

    @Test
    public void publishesARequestAndPaysItsRewardFromTheBalance() throws Exception {
        JsonObject user = backend.loginAs("test001");
        ChoiceSaleTsAccountActivity form = publishForm();
        assertEquals("选择要托管的小号", text(form, R.id.tv_titleName));
        type(form.getWindow().getDecorView(), R.id.et_title, "烈焰战歌 五区冲级");
        type(form.getWindow().getDecorView(), R.id.et_describe, "每天主线和经验副本做完，不动仓库。");
        type(form.getWindow().getDecorView(), R.id.days, "5");
        // Three screenshots is the least the form accepts, as the two-image case in the last test
        // shows.
        for (int i = 0; i < 3; i++) {
            addScreenshot(form);
        }
        // Elsewhere confirm gives the toast text. Here null means no check failed, and the SMS
        // dialog opened instead.
        assertNull(confirm(form));
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.commons_dialog_send).performClick();
        // The code goes through the fake backend, which stores it under the mobile number. The
        // test reads it back from sms_codes and types it in.
        AppTestSupport.await(() -> backend.store().find("sms_codes", "mobile", "13800138000") != null);
        type(sms.getWindow().getDecorView(), R.id.commons_dialog_input, backend.store().find("sms_codes", "mobile", "13800138000").get("code").getAsString());
        // A correct code replaces the SMS dialog with the reward dialog.
        sms.findViewById(R.id.commons_dialog_positive).performClick();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof TsMoneyDialog);
        // test001's balances are 128.5 逗币 and 12.5 金币.
        assertEquals("128.5", ((TextView) reward.findViewById(R.id.ptb)).getText().toString());
        assertEquals("12.5", ((TextView) reward.findViewById(R.id.gold)).getText().toString());
        View pay = reward.findViewById(R.id.btn_pay);
        // With no amount typed, the pay button asks for one.
        assertEquals("请输入押金", toastAfter(pay));
        type(reward.getWindow().getDecorView(), R.id.editText, "200");
        // 200 is more than the 128.5 逗币 balance.
        assertEquals("逗币余额不足", toastAfter(pay));
        // The bank option switches to 金币 payment.
        payWith(reward, R.id.bank);
        assertEquals("金币支付", ((TextView) reward.findViewById(R.id.typestr)).getText().toString());
        type(reward.getWindow().getDecorView(), R.id.editText, "20");
        // 20 is more than the 12.5 金币 balance, so the check follows the chosen pay type.
        assertEquals("金币余额不足", toastAfter(pay));
        // The alipay option switches back to 逗币 payment, and 30 fits within 128.5.
        payWith(reward, R.id.alipay);
        type(reward.getWindow().getDecorView(), R.id.editText, "30");
        assertEquals("发布成功，请耐心等待审核通过", toastAfter(pay));
        assertTrue(form.isFinishing());

        // The new request is the table's last row.
        JsonObject request = requests().get(requests().size() - 1);
        // mg_mem_id holds the sub-account from the intent, and mem_id holds the publishing user's
        // id.
        assertEquals("20105", request.get("mg_mem_id").getAsString());
        assertEquals("10001", request.get("mem_id").getAsString());
        assertEquals(30, request.get("price").getAsInt());
        // reward_type 0 goes with the 逗币 payment used, and span is the 5 days typed.
        assertEquals(0, request.get("reward_type").getAsInt());
        assertEquals(5, request.get("span").getAsInt());
        assertEquals(1, request.get("status").getAsInt());
        assertEquals(3, request.get("image").getAsJsonArray().size());
        // 128.5 minus the 30 paid leaves 98.5 逗币 on the user's record.
        assertEquals(98.5, user.get("ptbcnt").getAsDouble(), 0);
    }

    @Test
    public void publishingChecksTheFormAndTheBoundMobile() throws Exception {
        backend.loginAs("test001");
        int before = requests().size();
        ChoiceSaleTsAccountActivity form = publishForm();
        View page = form.getWindow().getDecorView();
        // Each confirm reports only the first failing check, so the fields are fixed in order:
        // title, description, area, days, screenshots.
        assertEquals("请选填写标题", confirm(form));
        type(page, R.id.et_title, "烈焰战歌 五区冲级");
        // 主线副本 is 4 characters, under the 10 required; the description typed next has 17.
        type(page, R.id.et_describe, "主线副本");
        assertEquals("账号的描述少于10个字", confirm(form));
        type(page, R.id.et_describe, "每天主线和经验副本做完，不动仓库。");
        // A single space counts as no area.
        type(page, R.id.tv_game_area, " ");
        assertEquals("请选填写账号所在的区服信息", confirm(form));
        type(page, R.id.tv_game_area, "烈焰5区");
        assertEquals("请输入托管天数", confirm(form));
        // Days must be a number above 0, and 0 gets its own message.
        type(page, R.id.days, "0");
        assertEquals("托管天数必须大于0", confirm(form));
        type(page, R.id.days, "5");
        addScreenshot(form);
        addScreenshot(form);
        assertEquals("至少上传3张截图", confirm(form));

        ZzImageBox box = form.findViewById(R.id.imagebox);
        // Copies of the first image bring the box to 9, the limit.
        while (box.getAllImages().size() < 9) {
            box.addImage(box.getAllImages().get(0));
        }
        // Measuring and laying out the box at 1080 px wide makes it create view holders. Without
        // this, findViewHolderForAdapterPosition would give null.
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        box.layout(0, 0, 1080, box.getMeasuredHeight());
        // With 9 images, position 9 is the cell after the last image, and tapping it is refused
        // with a toast.
        assertEquals("最多添加9张截图", toastAfter(box.findViewHolderForAdapterPosition(9).itemView));
        // None of the refused attempts stored a request.
        assertEquals(before, requests().size());

        // The login switches while the form stays open. This shows the mobile check reads the
        // current user when confirm runs; player2024 has no bound mobile.
        backend.loginAs("player2024");
        assertEquals("交易前前请先绑定手机", confirm(form));
        // The refusal opens AccountManageActivity and keeps the form open.
        assertEquals(AccountManageActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(form.isFinishing());
    }
}
