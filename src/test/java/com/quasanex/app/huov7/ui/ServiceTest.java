/*
 * Opens the customer-service screen from the 我的 tab and checks the contact lines it fills in
 * asynchronously. It then checks that the ll_qq row starts a view intent carrying the contact's
 * chat URI, and that the phone row starts ACTION_DIAL with a tel: URI built from the same number.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov7.ui.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @Test
    public void showsTheContactsAndCallsOrOpensQq() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabTest.openMineTab(main);
        main.findViewById(R.id.ll_service).performClick();
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View page = service.getWindow().getDecorView();

        // The exact texts are compared only after the phone line contains "400", which shows the
        // contact data has arrived.
        AppTestSupport.await(() -> text(page, R.id.tv_tel).contains("400"));
        assertEquals("客服中心", text(page, R.id.tv_titleName));
        assertEquals("客服电话： 400-820-5566", text(page, R.id.tv_tel));
        assertEquals("客服QQ： 800123456", text(page, R.id.tv_qq));
        assertEquals("客服时间：周一至周日 9:00-22:00\n节假日照常服务", text(page, R.id.tv_time));

        service.findViewById(R.id.ll_qq).performClick();
        Intent qq = shadowOf(service).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800123456", qq.getDataString());
        // Idling lets the click debouncer reset after the chat tap, so the phone tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        service.findViewById(R.id.ll_tel).performClick();
        // The dial intent is read from the same queue the chat intent was taken from, so it is the
        // next start after that one.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-5566", dial.getDataString());
    }
}
