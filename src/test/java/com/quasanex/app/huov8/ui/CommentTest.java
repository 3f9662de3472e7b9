/*
 * Tests the comment and like actions on a game's detail page. Rating from the stars row is refused
 * with a toast until GameDetailDownView.isGameInstalled is set; after that it opens
 * CommentActivity with the chosen star count. Posting a non-empty comment adds it to the detail
 * list, and the first comment on the game awards one point in jifen_members. The thumb on a
 * comment needs a valid login, then toggles a row in comment_likes. isGameInstalled is a static
 * flag, so the @After method clears it for later tests.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.GameDetailTest;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov8.ui.fragment.HomeFeedTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    @After
    public void uninstall() {
        GameDetailDownView.isGameInstalled = false;
    }

    /** The row of the detail tab holding this view id (and this text in it, when given). */
    private static View row(RecyclerView list, int id, String text) {
        GameDetailTest.shown(list);
        // Only attached children are scanned, so the row must be laid out. The first child that
        // has the view, and also contains text when text is given, is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && (text == null || HomeFeedTest.texts(list.getChildAt(i)).contains(text))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static void rate(View stars) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at x = width - 1 lands at the far right of the rating bar. The test
        // expects that touch to give 5 stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
    }

    private static int points(AppTestSupport backend) {
        JsonObject row = backend.store().find("jifen_members", "mem_id", "10001");
        // A member with no jifen_members row counts as 0 points, so a first award reads as going
        // from 0 to 1.
        return row == null ? 0 : row.get("jifen").getAsInt();
    }

    @Test
    public void ratingAnInstalledGameOpensTheCommentScreenWhichPostsTheComment() throws InterruptedException {
        backend.loginAs("test001");
        GameDetailV8Activity page = GameDetailTest.open("101");
        RecyclerView list = GameDetailTest.tab(page, 0);
        rate(row(list, R.id.touch_star_rating, null).findViewById(R.id.touch_star_rating));
        assertEquals("安装游戏后才可以评论", ShadowToast.getTextOfLatestToast());
        // The refusal must not start any screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        GameDetailDownView.isGameInstalled = true;
        rate(row(list, R.id.touch_star_rating, null).findViewById(R.id.touch_star_rating));
        Intent next = shadowOf(page).getNextStartedActivity();
        // The right-edge touch arrives as 5 in the intent's star extra.
        assertEquals(5, next.getIntExtra("star", 0));
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        comment.findViewById(R.id.btn_submit).performClick();
        // An empty comment is rejected at once with a toast, so no wait is needed here.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        // Idle so the debouncer accepts the second tap on submit.
        shadowOf(Looper.getMainLooper()).idle();
        int before = points(backend);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("  剧情很棒，值得一玩  ");
        comment.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(comment::isFinishing);
        assertEquals("发表成功，积分+1", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, points(backend));
        // The posted comment appears in the same detail list once it refreshes.
        AppTestSupport.await(() -> GameDetailTest.shown(list).contains("剧情很棒，值得一玩"));
        assertTrue(GameDetailTest.shown(list).contains("星河漫游者"));

        // Only the first comment on a game earns a point.
        ShadowToast.reset();
        // Building from the same intent posts a second comment on the same game.
        CommentActivity again = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        ((EditText) again.findViewById(R.id.et_comment)).setText("再来一条");
        again.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(again::isFinishing);
        // No toast at all: the second comment earns nothing, so the points message is not shown.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(before + 1, points(backend));
    }

    @Test
    public void tappingTheThumbLikesThenUnlikesAComment() throws InterruptedException {
        // Without loginAs there is no valid session, so the like is answered with the lost-login
        // message.
        GameDetailV8Activity guest = GameDetailTest.open("101");
        row(GameDetailTest.tab(guest, 0), R.id.iv_zan, "夜雨听风").findViewById(R.id.iv_zan).performClick();
        AppTestSupport.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        guest.finish();

        backend.loginAs("test001");
        GameDetailV8Activity page = GameDetailTest.open("101");
        RecyclerView list = GameDetailTest.tab(page, 0);
        row(list, R.id.iv_zan, "夜雨听风").findViewById(R.id.iv_zan).performClick();
        AppTestSupport.await(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        // comment_likes already holds one like, so this like makes two. Unliking removes only the
        // logged-in member's like, leaving the one with mem_id "10003".
        assertEquals(2, backend.store().table("comment_likes").size());

        row(list, R.id.iv_zan, "夜雨听风").findViewById(R.id.iv_zan).performClick();
        AppTestSupport.await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store().table("comment_likes").size());
        assertEquals("10003", backend.store().table("comment_likes").get(0).get("mem_id").getAsString());
    }
}
