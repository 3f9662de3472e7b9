/*
 * Covers the game detail page: its header, tabs, dialogs, sharing and booking, all fed by the
 * Backend's game data. open builds MainActivity, lets a caller start the page from it, builds the
 * page from that intent and waits for gameBean. tab selects a pager page, waits for its fragment's
 * list to hold rows and lays the list out tall through shown, which GiftTest also reuses.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewRmdGameItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** Opens the page as the app's rows do (their start call) from the main screen, once game/detail has answered. */
    public static GameDetailV8Activity open(Consumer<Activity> start) throws InterruptedException {
        // The caller's start code runs against a real activity, so the intent under test is the
        // one the app itself builds, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.accept(main);
        GameDetailV8Activity page = Robolectric.buildActivity(GameDetailV8Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Returns once gameBean is non-null, the sign used here that game/detail has answered.
        AppTestSupport.await(() -> page.gameBean != null);
        return page;
    }

    public static GameDetailV8Activity open(String gameId) throws InterruptedException {
        return open(main -> GameDetailV8Activity.start(main, gameId));
    }

    /** The list of a tab, shown, once it holds rows. */
    public static RecyclerView tab(GameDetailV8Activity page, int index) throws InterruptedException {
        page.viewpager.setCurrentItem(index);
        AutoLazyFragment fragment = (AutoLazyFragment) page.fragments.get(index);
        // The wait allows for a null list, since the fragment's view may not exist until its page
        // has been selected.
        AppTestSupport.await(() -> fragment.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) fragment.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = (RecyclerView) fragment.findViewById(R.id.recyclerView);
        shown(list);
        return list;
    }

    /** The texts of the list's rows, laid out tall enough to show them all. */
    public static String shown(RecyclerView list) {
        // An exact 8000 px height lets the RecyclerView bind rows far past one 1920 px screen, so
        // the texts cover every row that fits in 8000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aHomeRowOpensTheGamesHeaderTabsAndDownloadBar() throws InterruptedException {
        GameDetailV8Activity page = open(main -> {
            NewRmdGameItem tile = new NewRmdGameItem(main);
            // Gson's fromJson reads leniently, so the unquoted names and single quotes parse; only
            // gameid and gamename are given.
            tile.setGameBean(new Gson().fromJson("{gameid: '101', gamename: '苍穹仙域'}", GameBean.class));
            tile.performClick();
        });

        assertEquals("苍穹仙域", text(page, R.id.tv_game_name));
        assertEquals("类型•812.4M", text(page, R.id.tv_game_size));
        assertEquals("角色扮演\n仙侠\n", texts(page.gameTagView));
        assertEquals("8.5折", text(page, R.id.tv_zekou));
        assertEquals(View.VISIBLE, page.llMsg.getVisibility());
        assertTrue(texts(page.marque_view).contains("仙域2服即将开启"));
        assertEquals(View.GONE, page.loadview.getVisibility());
        assertEquals("攻略", page.viewpager.getAdapter().getPageTitle(2));
        assertEquals("下载", page.gameDetailDownView.getTvDownStatus().getText().toString());
    }

    @Test
    public void anUnknownGameShowsTheRetryText() throws InterruptedException {
        // Built straight from an intent carrying gameId 999, a game the Backend doesn't know, so
        // the loading view stays up and shows the retry text.
        GameDetailV8Activity page = Robolectric.buildActivity(GameDetailV8Activity.class,
                new Intent().putExtra("gameId", "999")).setup().get();
        AppTestSupport.await(() -> texts(page.loadview).contains("加载失败"));
        assertEquals(View.VISIBLE, page.loadview.getVisibility());
    }

    @Test
    public void theDetailTabShowsDescriptionSimilarGamesAndComments() throws InterruptedException {
        GameDetailV8Activity page = open("101");
        RecyclerView list = tab(page, 0);

        String all = texts(list);
        assertTrue(all, all.contains("踏入苍穹仙域"));
        // The indexOf comparisons check order: the similar-games heading comes before the score,
        // and one comment author comes before the other.
        assertTrue(all, all.indexOf("猜你喜欢") < all.indexOf("4.5"));
        assertTrue(all, all.indexOf("追风少年") < all.indexOf("夜雨听风"));
        assertTrue(all, all.contains("50%"));
        assertFalse(all, all.contains("暂无评论"));

        String none = texts(tab(open("103"), 0));
        assertTrue(none, none.contains("暂无评论，抢沙发！"));
    }

    @Test
    public void theGuideAndGiftTabsListTheGamesOwnAndAGuideOpensItsPage() throws InterruptedException {
        GameDetailV8Activity page = open("101");
        RecyclerView guides = tab(page, 2);
        String listed = shown(guides);
        // The guide tab starts with this game's first guide and leaves out the news item that the
        // header marquee shows.
        assertTrue(listed, listed.startsWith("宗门战打法详解") && listed.contains("苍穹仙域新手攻略") && !listed.contains("仙域2服即将开启"));
        // getChildAt(0) is the first laid-out row; its click starts WebViewActivity with the
        // guide's title and the news/webdetail/802 URL.
        guides.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        WebViewActivity article = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("宗门战打法详解", text(article, R.id.tv_titleName));
        assertEquals(AppApi.getUrl("news/webdetail/802"), shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());

        String gifts = shown(tab(page, 3));
        assertTrue(gifts, gifts.contains("苍穹仙域宗门礼包") && !gifts.contains("烈焰战歌"));
    }

    @Test
    public void theTradeTabListsTheGamesAccountsOnSale() throws InterruptedException {
        GameDetailV8Activity page = open("105");
        assertEquals("交易", page.viewpager.getAdapter().getPageTitle(4));
        String listed = shown(tab(page, 4));
        assertTrue(listed, listed.contains("剑影江湖 80级全套橙装") && listed.contains("剑影江湖 60级刺客"));
        // The other game's account must be absent, and so must any row whose text line ends right
        // after the shorter level title.
        assertFalse(listed, listed.contains("三国霸业") || listed.contains("剑影江湖 60级\n"));
    }

    @Test
    public void theServerTabShowsOpenedServersGreyAndComingOnesBlue() throws InterruptedException {
        GameDetailV8Activity page = open("101");
        RecyclerView list = tab(page, 1);

        // Row 0 is the opened server and row 1 the coming one; each time text starts with its
        // server's name.
        TextView opened = list.getChildAt(0).findViewById(R.id.tv_time);
        TextView coming = list.getChildAt(1).findViewById(R.id.tv_time);
        assertTrue(opened.getText().toString().startsWith("仙域1服 "));
        assertTrue(coming.getText().toString().startsWith("仙域2服 "));
        // parseColor gives 0xFF666666 for the opened row, and the coming row's text is plain
        // white.
        assertEquals(Color.parseColor("#666666"), opened.getCurrentTextColor());
        assertEquals(Color.WHITE, coming.getCurrentTextColor());
    }

    @Test
    public void aRebateGameShowsItsRatesInADialog() throws InterruptedException {
        GameDetailV8Activity page = open("102");
        // A rebate game shows a prompt in place of a discount, and clicking the prompt opens the
        // rates dialog.
        assertEquals("点击查看\n返币比例", text(page, R.id.tv_zekou));

        page.findViewById(R.id.tv_zekou).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("【首冲送逗币10.0%】") && shown.contains("【续冲送逗币5.0%】"));
    }

    @Test
    public void aNewIntentShowsItsOwnBookingStateAndScore() throws InterruptedException {
        GameDetailV8Activity page = open("101");
        // onNewIntent switches the live page to game 113 and takes yy and pf from the extras; the
        // wait is on the new name because the reload answers asynchronously.
        page.onNewIntent(new Intent().putExtra("gameId", "113").putExtra("yy", 2).putExtra("pf", "8.8"));
        AppTestSupport.await(() -> "龙纹战纪".equals(text(page, R.id.tv_game_name)));
        assertEquals("未预约", page.gameDetailDownView.getTvDownStatus().getText().toString());
        assertEquals("8.8", text(page, R.id.pf));
    }

    @Test
    public void sharingCopiesTheMembersLinkOrAsksToTryLater() throws InterruptedException {
        GameDetailV8Activity guest = open("101");
        guest.findViewById(R.id.iv_gotoMsg).performClick();
        // No share data has arrived for a guest, so copying only shows the try-later toast; the
        // guest page is finished before the member's page is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy).performClick();
        assertEquals("暂未获取到分享信息，请稍后再试", ShadowToast.getTextOfLatestToast());
        guest.finish();

        backend.loginAs("test001");
        GameDetailV8Activity page = open("101");
        // shareData arrives by its own request after login, so the copy is tried only once it is
        // set.
        AppTestSupport.await(() -> page.shareData != null);
        page.findViewById(R.id.iv_gotoMsg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy).performClick();
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // 10001 is the mem_id of the logged-in member, as the bookings row below also shows, so
        // the copied link is that member's share URL.
        assertEquals(AppApi.getUrl("share/app/10001"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bookingAGameFromTheBookingGridMarksItBooked() throws InterruptedException {
        backend.loginAs("test001");
        GameDetailV8Activity page = open(main -> GameDetailV8Activity.startWithStatus(main, "113", 2, "8.8"));
        assertEquals("未预约", page.gameDetailDownView.getTvDownStatus().getText().toString());
        assertEquals("8.8", text(page, R.id.pf));

        page.gameDetailDownView.getPbDown().performClick();
        AppTestSupport.await(() -> "已预约".equals(page.gameDetailDownView.getTvDownStatus().getText().toString()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The booking reaches the store as a bookings row for member 10001 and game 113, and the
        // game's bookcount reads 12851.
        assertEquals("113", backend.store().find("bookings", "mem_id", "10001").get("gameid").getAsString());
        assertEquals(12851, backend.store().find("games", "gameid", "113").get("bookcount").getAsInt());

        // The home tab's booking grid now shows the game booked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity reloads the home tab; the wait covers both the creation of the
        // fragment's view and the list gaining the game.
        AppTestSupport.await(() -> main.pagerAdapter.getItem(0).getView() != null
                && shown(main.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView)).contains("龙纹战纪"));
        String home = shown(main.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView));
        // (?s) lets .* span lines, so the match needs the game name, then any one line, then the
        // booked label on the line after that.
        assertTrue(home, home.matches("(?s).*龙纹战纪\n[^\n]*\n已预约.*"));
    }
}
