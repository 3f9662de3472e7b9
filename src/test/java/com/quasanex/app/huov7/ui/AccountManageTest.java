/*
 * Exercises the account page's mobile binding and deposit flows against the Backend, logging in
 * first so that its requests carry a member. Actions that answer with a toast go through
 * toastAfter, which clears the recorded toasts first. Code requests go through askCode, which
 * waits for a new dialog. Effects on the server side are read back from the member's row and from
 * the store.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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

import static com.quasanex.app.huov7.ui.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Clearing first makes getLatestToast null until this action shows a toast, so an earlier
     * toast can't satisfy the wait; a toast shown synchronously ends the wait at once.
     */
    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a code for the typed number; the dialog it opens then takes the code. */
    private Dialog askCode(AccountManageActivity activity, String mobile) throws InterruptedException {
        // Remembers the current dialog so that the wait ends only on a dialog opened by this
        // request, compared by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        activity.findViewById(R.id.btn_bind).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bindsAMobileNumberBySmsCode() throws InterruptedException {
        JsonObject user = backend.loginAs("player2024");
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        AppTestSupport.await(() -> text(page, R.id.tv_name).equals("夜雨听风"));
        assertEquals("未绑定手机", text(page, R.id.tv_mobile));

        ((EditText) activity.findViewById(R.id.et_mobile)).setText("1370000");
        // The seven-digit number typed just above is refused with a toast.
        assertEquals("请输入正确的手机号", toastAfter(() -> activity.findViewById(R.id.btn_bind).performClick()));

        Dialog wrong = askCode(activity, "13700001111");
        type(wrong, R.id.commons_dialog_input, "1234567");
        assertEquals("验证码错误", toastAfter(() -> wrong.findViewById(R.id.commons_dialog_positive).performClick()));
        // user is the row loginAs returned; its mobile is still empty after the wrong code.
        assertEquals("", user.get("mobile").getAsString());

        Dialog right = askCode(activity, "13700001111");
        // Reads the code the Backend recorded for this number in sms_codes, so the right code is
        // typed without knowing it in advance.
        type(right, R.id.commons_dialog_input, backend.store().find("sms_codes", "mobile", "13700001111").get("code").getAsString());
        assertEquals("绑定成功", toastAfter(() -> right.findViewById(R.id.commons_dialog_positive).performClick()));
        assertEquals("13700001111", user.get("mobile").getAsString());
        AppTestSupport.await(() -> text(page, R.id.tv_mobile).equals("已绑定手机：13700001111"));
    }

    @Test
    public void paysAndWithdrawsTheDepositFromTheBalance() throws InterruptedException {
        JsonObject user = backend.loginAs("wanjia88");
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        // The member starts with a deposit of 300.
        AppTestSupport.await(() -> text(page, R.id.tv_deposit).equals("押金：300逗币"));

        activity.findViewById(R.id.btn_pay_deposit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("560", text(pay.getWindow().getDecorView(), R.id.ptb));
        View payButton = pay.findViewById(R.id.btn_pay);
        // The pay checks run in this order: empty input, then 150 below the 200 minimum, then 600
        // above the 560 balance shown in the dialog; only 200 passes.
        assertEquals("请输入押金", toastAfter(payButton::performClick));
        type(pay, R.id.editText, "150");
        assertEquals("押金最低不能低于200逗币", toastAfter(payButton::performClick));
        type(pay, R.id.editText, "600");
        assertEquals("逗币余额不足", toastAfter(payButton::performClick));
        type(pay, R.id.editText, "200");
        // No toast is asserted on success, so the wait is on the page text: the deposit becomes
        // 300 + 200 = 500 and the balance 560 − 200 = 360.
        payButton.performClick();
        AppTestSupport.await(() -> text(page, R.id.tv_deposit).equals("押金：500逗币"));
        assertFalse(pay.isShowing());
        assertEquals("逗币余额：360", text(page, R.id.tv_ptb));

        activity.findViewById(R.id.btn_out_deposit).performClick();
        Dialog out = ShadowDialog.getLatestDialog();
        assertEquals("500", text(out.getWindow().getDecorView(), R.id.money));
        out.findViewById(R.id.ok).performClick();
        AppTestSupport.await(() -> text(page, R.id.tv_deposit).equals("押金：0逗币"));
        // Withdrawing returns the whole deposit, so the balance is 360 + 500 = 860, and with no
        // deposit left the withdraw button is gone.
        assertEquals(860, user.get("ptbcnt").getAsInt());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_out_deposit).getVisibility());
        assertTrue(text(page, R.id.tv_ptb).endsWith("860"));
    }
}
