/*
 * Robolectric tests follow the new-game reservation flow against the backend provided by the
 * AppTestSupport rule. The first test taps 更多 on the home feed's 新游预约 column to reach
 * GameBookListActivity, then taps a row to open GameBookDetailActivity. The second test rebinds a
 * recycled list row to a game whose screenshots were removed. Each step that loads data
 * asynchronously polls with AppTestSupport.await before asserting, and the helpers find rows by
 * title text and read TextViews by id.
 */
package com.quasanex.app.huov8.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.assertInOrder;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.row;
import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameBookTest {
    /**
     * Each test gets this backend, and the tests read and edit its store directly through
     * backend.store().
     */
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Taps 更多 on the home tab's 新游预约 column; returns the screen it starts. */
    private static Intent openFromHome() throws InterruptedException {
        // setup() runs the full create, start and resume lifecycle so the pager's fragments exist,
        // but the feed still loads later, which is why the lookup below is polled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is a one-element array because the lambda can only capture effectively final
        // locals, and the array carries the found view out of await.
        View[] more = new View[1];
        AppTestSupport.await(() -> {
            View home = main.pagerAdapter.getItem(0).getView();
            // The home fragment's view can still be null before it is attached; a null feed makes
            // the loop condition false, so await simply tries again.
            RecyclerView feed = home == null ? null : home.findViewById(R.id.recyclerView);
            // The loop stops at the first row whose tv_title reads 新游预约.
            for (int i = 0; feed != null && more[0] == null && i < feed.getAdapter().getItemCount(); i++) {
                if ("新游预约".equals(text(row(feed, i), R.id.tv_title))) {
                    more[0] = row(feed, i).findViewById(R.id.tv_more);
                }
            }
            return more[0] != null;
        });
        more[0].performClick();
        // This is the intent the click recorded with the shadow, or null if the click started
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns null when no TextView has that id, instead of throwing, so assertEquals can report
     * the mismatch.
     */
    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void homeBookingColumnOpensTheReservationListAndARowItsGiftDetail() throws InterruptedException {
        Intent next = openFromHome();
        assertEquals(GameBookListActivity.class.getName(), next.getComponent().getClassName());
        GameBookListActivity list = Robolectric.buildActivity(GameBookListActivity.class, next).setup().get();
        assertEquals("新游预约", list.tvTitleName.getText().toString());
        // The list loads asynchronously, so the test waits for 幻境之门, the last game it expects.
        AppTestSupport.await(() -> texts(list.recyclerView).contains("幻境之门"));
        // Each game contributes its name, a date and reservation-count line, and an optional
        // benefit line, which is why the expected texts interleave like this.
        assertInOrder(texts(list.recyclerView), "武林至尊BT", "12月26日 开服·4310人预约", "预约送神兵",
                "龙纹战纪", "12月28日 首发·12850人预约", "星辰物语BT", "幻境之门", "1月5日 删档测试·6420人预约");

        // Row 1 is 龙纹战纪, the second game in the order asserted above, and it must pass gameId
        // "113" as a String extra.
        row(list.recyclerView, 1).performClick();
        Intent detailStart = shadowOf(list).getNextStartedActivity();
        assertEquals("113", detailStart.getStringExtra("gameId"));
        GameBookDetailActivity detail = Robolectric.buildActivity(GameBookDetailActivity.class, detailStart).setup().get();
        AppTestSupport.await(() -> "龙纹战纪".equals(detail.tvGameName.getText().toString()));
        // The decor view lets text() search the whole window, including the title bar.
        View page = detail.getWindow().getDecorView();
        assertEquals("预约详情", text(page, R.id.tv_titleName));
        assertEquals("预约即送限定坐骑「赤炎龙」，首发当天登录领取。", text(page, R.id.tv_benefit_explain));
        assertEquals("12月28日 10:00", text(page, R.id.tv_game_date));
        assertEquals("进入游戏后点击右上角福利，输入礼包码兑换。", text(page, R.id.tv_use_method));
        // For a reservation that can be claimed, the 领取 text button is enabled and btnBook stays
        // hidden.
        assertEquals(View.VISIBLE, detail.tvUseMethodTitle.getVisibility());
        assertEquals("领取", text(page, R.id.tv_book));
        assertTrue(detail.tvBook.isEnabled());
        assertEquals(View.GONE, detail.btnBook.getVisibility());
    }

    @Test
    public void aRowShownAgainForAGameWithoutScreenshotsDropsTheLastOnes() throws InterruptedException {
        // The store is edited before the list is built, so the first load already sees game 114
        // with an empty image array.
        backend.store().find("games", "gameid", "114").add("image", new JsonArray());
        GameBookListActivity list = Robolectric.buildActivity(GameBookListActivity.class).setup().get();
        AppTestSupport.await(() -> texts(list.recyclerView).contains("幻境之门"));
        // This keeps the holder of row 0, which does have screenshots, so it can be rebound later
        // the way a recycled view is.
        RecyclerView.ViewHolder first = list.recyclerView.getChildViewHolder(row(list.recyclerView, 0));
        ImageView shot = first.itemView.findViewById(R.id.iv_game_img01);
        // Pre-draw is dispatched on each poll until the first screenshot holds a drawable, which
        // guarantees the holder really carries an old image before it is rebound.
        AppTestSupport.await(() -> {
            row(list.recyclerView, 0).getViewTreeObserver().dispatchOnPreDraw();
            return shot.getDrawable() != null;
        });

        // Position 3 is the fourth game, 幻境之门, and binding it into row 0's holder must replace the
        // name and leave no stale screenshot behind.
        list.recyclerView.getAdapter().onBindViewHolder(first, 3);
        assertEquals("幻境之门", text(first.itemView, R.id.tv_game_name));
        assertNull(shot.getDrawable());
    }
}
