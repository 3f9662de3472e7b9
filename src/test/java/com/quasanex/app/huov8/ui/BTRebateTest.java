/*
 * Tests the BT rebate application. The drawer entry opens LoginActivity when logged out and
 * BTRebateActivity once logged in. The form is filled through submit, and a successful application
 * appends a row to the backend's rebates table. The records screen then lists that row with the
 * earlier ones, newest first, each with its status. The second test walks the required-field
 * messages one at a time, then shows that an amount of 0 fails after the request and leaves the
 * table unchanged.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BTRebateTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps the drawer's BT返利 entry and returns the screen it opened. */
    private Intent tapRebateEntry() {
        // A new MainActivity is built on each call, so the entry's target reflects the login state
        // at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling before the tap lets pending main-looper work run first, including the click
        // debouncer's reset.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btfl).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The form under test. submit reads and writes its fields, so it must be assigned before
     * submit runs.
     */
    private BTRebateActivity form;

    /** Fills the form's fields top to bottom, taps 提交申请 and returns the toast shown (null: none yet). */
    private String submit(String... values) {
        // The ids follow the order in which the form checks its fields. Fewer values leave the
        // later fields empty: submit("885201") fills only the role ID and clears username onwards.
        int[] ids = {R.id.ids, R.id.username, R.id.serverName, R.id.nickName, R.id.money};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
        }
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_bind).performClick();
        // Empty-field checks toast at once, so their message is returned here. A result that
        // depends on the request is not shown yet, so this returns null and the caller must wait
        // for it.
        return ShadowToast.getTextOfLatestToast();
    }

    private List<JsonObject> rebates() {
        return backend.store().table("rebates");
    }

    @Test
    public void applyingStoresTheApplicationAndTheRecordsListIt() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), tapRebateEntry().getComponent().getClassName());
        backend.loginAs("test001");
        Intent entry = tapRebateEntry();
        assertEquals(BTRebateActivity.class.getName(), entry.getComponent().getClassName());
        form = Robolectric.buildActivity(BTRebateActivity.class, entry).setup().get();
        assertEquals("BT返利申请", ((TextView) form.findViewById(R.id.tv_titleName)).getText().toString());

        // The new row is looked up by index. It is appended at position before, which is the
        // table's size before submitting.
        int before = rebates().size();
        submit("885201", "战神无双BT", "S3", "无双", "200");
        AppTestSupport.await(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = rebates().get(before);
        assertEquals("10001", row.get("mem_id").getAsString());
        // Joining the fields lets one assertion check all five stored values. Status 0 is a fresh
        // application, which the records list shows as 申请中.
        assertEquals("战神无双BT|S3|无双|200|0", row.get("game_name").getAsString() + "|" + row.get("server").getAsString() + "|"
                + row.get("nick_name").getAsString() + "|" + row.get("money").getAsString() + "|" + row.get("status").getAsInt());

        // Idle so the debouncer accepts the tap on the records link.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_titleRight).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        BTRebateDetailActivity records = Robolectric.buildActivity(BTRebateDetailActivity.class, next).setup().get();
        // The records load asynchronously. Three rows are the new application plus the two earlier
        // ones expected for this member.
        AppTestSupport.await(() -> records.recyclerView.getAdapter().getItemCount() == 3);
        // The new row carries today's date in the yyyy.MM.dd form the list shows.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertInOrder(texts(records.recyclerView),
                today, "战神无双BT", "S3", "无双", "申请中",
                "2026.01.01", "传奇霸主BT", "双线1区", "霸刀", "已返利",
                "2025.12.01", "热血三国BT", "S12", "赵子龙", "已拒绝");
        assertFalse(texts(records.recyclerView).contains("仙剑奇缘BT"));
    }

    @Test
    public void emptyFieldsAreAskedForInOrderAndABadAmountFails() throws InterruptedException {
        backend.loginAs("test001");
        form = Robolectric.buildActivity(BTRebateActivity.class).setup().get();
        int before = rebates().size();
        // With no values, every field is empty and only the first missing one, the role ID, is
        // reported. Each following call fills one more field, so the next message appears.
        assertEquals("请输入角色ID", submit());
        assertEquals("请输入游戏名称", submit("885201"));
        assertEquals("请输入所在区服", submit("885201", "战神无双BT"));
        assertEquals("请输入角色昵称", submit("885201", "战神无双BT", "S3"));
        assertEquals("请输入充值金额", submit("885201", "战神无双BT", "S3", "无双"));

        // An amount of 0 passes the local checks, but the application fails. Its toast arrives
        // after the request, so the test waits on the text.
        submit("885201", "战神无双BT", "S3", "无双", "0");
        AppTestSupport.await(() -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // A failed application keeps the form open and adds no rebate row.
        assertEquals(before, rebates().size());
    }
}
