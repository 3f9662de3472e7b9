/*
 * Tests claiming and copying gift codes in the gift centre reached from the home tab.
 * openGiftCentre opens the centre, stores it in centre and waits for the list fragment's gifts.
 * row lays the list out through GameDetailTest.shown and picks a row by its text, and apply reads
 * that row's button label. Both need openGiftCentre to have run first.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov8.ui.fragment.HomeFeedTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * Set by openGiftCentre and read afterwards to take the intent that a row click started.
     */
    private FuliGiftActivity centre;

    /** The gift centre, opened from the home tab's 福利 shortcut, once its gifts have come. */
    private RecyclerView openGiftCentre() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shortcut is looked up until the home fragment's view holds it, so the click has a
        // view to land on.
        AppTestSupport.await(() -> main.findViewById(R.id.lb) != null);
        main.findViewById(R.id.lb).performClick();
        centre = Robolectric.buildActivity(FuliGiftActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AutoLazyFragment gifts = (AutoLazyFragment) centre.getSupportFragmentManager().findFragmentById(R.id.fl_gift_list);
        // The wait ends only when the list holds exactly four gifts.
        AppTestSupport.await(() -> gifts.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) gifts.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        return (RecyclerView) gifts.findViewById(R.id.recyclerView);
    }

    /** The row of the gift with this name, laid out. */
    private static View row(RecyclerView list, String name) {
        GameDetailTest.shown(list);
        // Searches laid-out children, not adapter positions, and matches on contained text, so a
        // name that also appears inside a longer name matches the first such row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeFeedTest.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no gift " + name);
    }

    private static String apply(RecyclerView list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.tv_apply)).getText().toString();
    }

    @Test
    public void claimingAGiftShowsItsCodeAndKeepsItForCopying() throws InterruptedException {
        backend.loginAs("test001");
        RecyclerView list = openGiftCentre();
        // The member already holds the newbie gift, so its button offers copy, while the guild
        // gift offers claim.
        assertEquals("复制", apply(list, "苍穹仙域新手礼包"));
        assertEquals("领取", apply(list, "苍穹仙域宗门礼包"));

        row(list, "苍穹仙域宗门礼包").findViewById(R.id.tv_apply).performClick();
        AppTestSupport.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim is read as the newest row of member_gifts, at index size() − 1.
        JsonObject claimed = backend.store().table("member_gifts").get(backend.store().table("member_gifts").size() - 1);
        assertEquals("10001", claimed.get("mem_id").getAsString());
        assertEquals("5003", claimed.get("giftid").getAsString());
        // Claiming leaves 119 of gift 5003 in the store.
        assertEquals(119, backend.store().find("gifts", "giftid", "5003").get("remain").getAsInt());
        String code = claimed.get("giftcode").getAsString();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(HomeFeedTest.texts(dialog.getWindow().getDecorView()).contains("礼包码：" + code));
        dialog.dismiss();

        // The button now offers copy without a reload, and its click copies the code
        // synchronously, so the toast is checked with no wait.
        assertEquals("复制", apply(list, "苍穹仙域宗门礼包"));
        row(list, "苍穹仙域宗门礼包").findViewById(R.id.tv_apply).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) list.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The open-server gift has run out, and the refusal comes as a toast.
        row(list, "苍穹仙域开服礼包").findViewById(R.id.tv_apply).performClick();
        AppTestSupport.await(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGiftRowOpensTheGiftsDetailWithTheMembersCode() throws InterruptedException {
        backend.loginAs("test001");
        RecyclerView list = openGiftCentre();
        row(list, "苍穹仙域新手礼包").performClick();
        // centre holds the gift centre from openGiftCentre, whose row click started the detail
        // page.
        Intent next = shadowOf(centre).getNextStartedActivity();
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        AppTestSupport.await(() -> HomeFeedTest.texts(page).contains("礼包码：CQXY8K2M7Q"));
        // The detail page shows what remains of the gift out of its total, 612 of 1000.
        assertTrue(HomeFeedTest.texts(page).contains("剩余：612/1000"));
        assertEquals("复制", ((TextView) detail.findViewById(R.id.tv_apply)).getText().toString());
    }
}
