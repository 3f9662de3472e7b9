/*
 * Covers real-name verification. One test reaches VerifyActivity from the wallet's charge button
 * through a DialogVerify prompt, then checks the empty-field messages and a successful submission.
 * The other makes the session stale by changing the stored token, and then opens
 * DialogVerifyPolicy through the policy link. submit is shared by both and returns the toast each
 * attempt leaves. The JsonObject returned by loginAs is the backend's user row itself, so its
 * fields show the server-side effect of each submission.
 */
package com.quasanex.app.huov7.ui;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.dialog.DialogVerify;
import com.quasanex.app.huov7.ui.dialog.DialogVerifyPolicy;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.MyWalletActivity;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Fills the form, taps submit and gives the toast it leaves. */
    public static String submit(VerifyActivity verify, String name, String idCard) throws InterruptedException {
        ((EditText) verify.findViewById(R.id.edit_name)).setText(name);
        ((EditText) verify.findViewById(R.id.edit_code)).setText(idCard);
        // Clearing toasts first makes the await below wait for this submission's toast, not one
        // left by an earlier call.
        ShadowToast.reset();
        // Idling lets the click debouncer reset since the previous tap, so repeated submits all
        // register.
        shadowOf(Looper.getMainLooper()).idle();
        verify.findViewById(R.id.btn_positive).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theWalletsRealNameDialogLeadsToVerification() throws InterruptedException {
        JsonObject user = backend.loginAs("wanjia88");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance text is awaited so the wallet has loaded before charge is tapped.
        AppTestSupport.await(() -> !text(wallet.getWindow().getDecorView(), R.id.tv_ptb).isEmpty());
        wallet.findViewById(R.id.tv_charge).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogVerify);
        ShadowDialog.getLatestDialog().findViewById(R.id.commons_dialog_positive).performClick();
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("实名认证", text(verify.getWindow().getDecorView(), R.id.tv_titleName));

        // A name made only of a space counts as empty, and the name is checked before the ID
        // number.
        assertEquals("真实姓名不能为空", submit(verify, " ", "110101199001011234"));
        assertEquals("身份证号码不能为空", submit(verify, "李明", ""));
        // Rejected inputs must not change the user row.
        assertEquals(0, user.get("is_auth").getAsInt());
        // The spaces around the name are trimmed before it is sent, as the stored real_name shows.
        assertEquals("认证成功", submit(verify, " 李明 ", "110101199001011234"));
        assertTrue(verify.isFinishing());
        // A successful submission sets is_auth to 2 and stores a true flag in AppLoginControl
        // under the key "10003".
        assertEquals(2, user.get("is_auth").getAsInt());
        assertEquals("李明", user.get("real_name").getAsString());
        assertTrue(AppLoginControl.getBoolean("10003"));
    }

    @Test
    public void aLostSessionKeepsTheScreenAndThePolicyLinkOpensThePolicy() throws InterruptedException {
        JsonObject user = backend.loginAs("wanjia88");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // Replacing the row's token leaves the app holding an outdated token, so the backend
        // answers with the lost-login message.
        user.addProperty("user_token", "a-newer-login");
        assertEquals("登录已失效，请重新登录", submit(verify, "李明", "110101199001011234"));
        assertFalse(verify.isFinishing());
        assertEquals(0, user.get("is_auth").getAsInt());
        assertFalse(AppLoginControl.getBoolean("10003"));

        TextView msg = verify.findViewById(R.id.text_msg);
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[0].onClick(msg);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogVerifyPolicy);
    }
}
