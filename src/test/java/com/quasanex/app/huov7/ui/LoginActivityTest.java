/*
 * Drives the login screen under Robolectric against the AppTestSupport rule's backend. typeAndTap
 * builds a fresh LoginActivity, enters the credentials, taps login and waits for a toast. The two
 * tests then check what a correct and a wrong password leave in the toast, in the activity, and in
 * the login state read through AppLoginControl and LoginControl.
 */
package com.quasanex.app.huov7.ui;

import android.widget.EditText;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * Callers read the login state only after this returns. Waiting for the toast before returning
     * keeps them from asserting before the login result has produced any toast.
     */
    private LoginActivity typeAndTap(String account, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void goodPasswordStoresTheMemberAndCloses() throws InterruptedException {
        LoginActivity activity = typeAndTap("test001", "123456");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(AppLoginControl.isLoggedIn());
        assertEquals("10001", AppLoginControl.getMemId());
        // The expected token is read from the backend's users row for that member, so the test
        // follows whatever token the store holds rather than a fixed string.
        assertEquals(backend.store().find("users", "mem_id", "10001").get("user_token").getAsString(), LoginControl.getUserToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        LoginActivity activity = typeAndTap("test001", "654321");

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected password must keep the screen open and leave no logged-in state behind.
        assertFalse(activity.isFinishing());
        assertFalse(AppLoginControl.isLoggedIn());
    }
}
