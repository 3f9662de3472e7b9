/*
 * Robolectric tests of the gold withdrawal screen and its record list, run for a member whose
 * balance reads 12.5. openGold builds GetGoldActivity and waits until the money view shows the
 * expected text. confirm fills in the dialog, clicks OK and returns the latest toast, so each
 * validation rule is one assertion. The first test works through the dialog's errors, then
 * withdraws the whole balance to a bank card and reads the newest gold_record row.
 */
package com.quasanex.app.huov8.ui.hongbao;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoldWithdrawTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private GetGoldActivity openGold(String expected) throws InterruptedException {
        GetGoldActivity gold = Robolectric.buildActivity(GetGoldActivity.class).setup().get();
        // The text must match exactly, so "12.50" would not satisfy the wait for "12.5".
        AppTestSupport.await(() -> ((TextView) gold.findViewById(R.id.money)).getText().toString().equals(expected));
        return gold;
    }

    /** Fills the dialog's account and amount, confirms, and gives the toast. */
    private static String confirm(Dialog dialog, String account, String money) {
        ((EditText) dialog.findViewById(R.id.zhanghao)).setText(account);
        ((EditText) dialog.findViewById(R.id.money)).setText(money);
        dialog.findViewById(R.id.ok).performClick();
        // This gives the latest toast shown so far. If a click shows none, the previous toast's
        // text comes back, so each assertion depends on the click raising a fresh toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theWholeBalanceIsWithdrawnToABankCard() throws InterruptedException {
        backend.loginAs("test001");
        GetGoldActivity gold = openGold("12.5");
        gold.findViewById(R.id.btn_bind).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前可提现金币12.5个", ((TextView) dialog.findViewById(R.id.allgold)).getText().toString());
        // The rules are checked in this order: empty account, empty amount, an amount below 2
        // (1.5), "." which gets the empty-amount message, and 20, which exceeds 12.5.
        assertEquals("请输入账号", confirm(dialog, "", "5"));
        assertEquals("请输入提现金额", confirm(dialog, "6222000033334444", ""));
        assertEquals("提现金额不能低于2元", confirm(dialog, "6222000033334444", "1.5"));
        assertEquals("请输入提现金额", confirm(dialog, "6222000033334444", "."));
        assertEquals("可提现金额不足", confirm(dialog, "6222000033334444", "20"));

        dialog.findViewById(R.id.type).performClick();
        // The type selector opens a PopupWindow, and the latest one is read from the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bank).performClick();
        assertEquals("到账银行卡", ((TextView) dialog.findViewById(R.id.typestr)).getText().toString());
        // The "all" button fills in the whole balance. This is why the stored record below holds
        // 12.5.
        dialog.findViewById(R.id.all).performClick();
        dialog.findViewById(R.id.ok).performClick();
        // The dialog is already closed right after the click, before the balance drops to 0.0.
        assertFalse(dialog.isShowing());
        AppTestSupport.await(() -> "0.0".equals(((TextView) gold.findViewById(R.id.money)).getText().toString()));
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> records = backend.store().table("gold_record");
        // The newest record is taken as the last row of the table.
        JsonObject record = records.get(records.size() - 1);
        assertEquals("6222000033334444", record.get("bankno").getAsString());
        assertEquals("12.5", record.get("money").getAsString());

        // Queued main-looper work left by the withdrawal is run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        gold.findViewById(R.id.btn_bind).performClick();
        // With a balance of zero, the button gives this toast.
        assertEquals("没有可提现金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalRecordsShowTheirState() throws InterruptedException {
        backend.loginAs("test001");
        GetGoldActivity gold = openGold("12.5");
        assertEquals("提现记录", ((TextView) gold.findViewById(R.id.tv_titleRight)).getText().toString());
        gold.findViewById(R.id.tv_titleRight).performClick();
        // The records screen is built from the intent that the title-bar button started.
        TiXianJiLuActivity records = Robolectric.buildActivity(TiXianJiLuActivity.class, shadowOf(gold).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // The member's records are listed with the refused one, for amount 3, first and the paid
        // one second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("已拒绝", AppTestSupport.rowText(list, 0, R.id.status));
        assertEquals("3", AppTestSupport.rowText(list, 0, R.id.money));
        assertEquals("已打款", AppTestSupport.rowText(list, 1, R.id.status));
    }
}
