/*
 * Robolectric tests that drive the mall screens against the fake backend of the AppTestSupport
 * rule: the drawer entry, both goods tabs, the sort popup, the goods page's WebView bridge and
 * exchange dialog, the address form and the records list. Helpers open each next activity from the
 * intent the previous one recorded. They lay lists out at a fixed size so their rows exist, and
 * they stand in for the WebView by reporting page starts and calling the bridge from a second
 * thread. Tests check what the screens show and what the rule's store holds afterwards. The
 * WebView must report a page start with the goods URL before the bridge is called, because another
 * URL keeps the exchange dialog closed.
 */
package com.quasanex.app.huov8.ui.jifen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.douquyouxi.R;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.WelfareActivity1;
import com.quasanex.app.huov8.ui.hongbao.PromotionTest;
import com.quasanex.app.huov8.ui.newgame.GeiGoodsDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /**
     * loginAs picks the member whose data the app's requests return, and store() is read and
     * edited directly to set up cases or check their effects.
     */
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /**
     * Robolectric only records started intents. This takes the next recorded one, checks that it
     * targets type, and builds and resumes that activity with the same intent so it receives the
     * extras. If nothing was started, the intent is null and the test fails on getComponent.
     */
    private static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of view id in each row the list shows. */
    private static List<String> texts(RecyclerView list, int id) {
        // A RecyclerView creates row views only when laid out. Measuring it exactly at 720 by 4000
        // pixels gives room for every row these tests expect, so the child count is the number of
        // rows that fit in that area, not the adapter count.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private IntegralActivity openMall() {
        // A fresh MainActivity is built on each call. Tapping its drawer entry records the start
        // of the mall, which open then launches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_jifen).performClick();
        return open(main, IntegralActivity.class);
    }

    /** The goods page as the mall's grid opens it, its page loaded in the WebView. */
    private WelfareActivity1 openGoods(int id, String name, String jifen) throws InterruptedException {
        // The extras use the same keys that the first test reads from the intent started by the
        // mall's grid, so the page is opened the way the grid opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareActivity1.class)
                .putExtra("titleName", "商品详情").putExtra("goodsname", name).putExtra("jifen", jifen).putExtra("id", id);
        WelfareActivity1 page = Robolectric.buildActivity(WelfareActivity1.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The page may load its URL only after setup. Waiting for the shadow to record a URL, then
        // reporting that URL as started, matches the order in which a real WebView calls its
        // client.
        AppTestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        pageStarted(page, shadowOf(web).getLastLoadedUrl());
        return page;
    }

    /** The WebView reports that it starts showing url. */
    private static void pageStarted(WelfareActivity1 page, String url) {
        WebView web = page.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    /** The page's button: the WebView calls the bridge on a thread of its own. */
    private static void orderit(WelfareActivity1 page) throws Exception {
        // The bridge method runs off the main thread, as a JavaScript interface call would. get()
        // blocks until it ends and rethrows its failure wrapped in an ExecutionException. Idling
        // the main looper afterwards runs whatever the bridge posted, such as showing the dialog.
        FutureTask<Void> bridge = new FutureTask<>(page::orderit, null);
        new Thread(bridge).start();
        bridge.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the page's button does: the bridge opens the dialog, then the user confirms. */
    private static Dialog exchange(WelfareActivity1 page, String toast) throws Exception {
        orderit(page);
        // A refused exchange leaves this dialog showing. Returning it lets callers assert that.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        // The call returns only once this exact message is the latest toast. A toast with other
        // text keeps the wait going.
        AppTestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return dialog;
    }

    /**
     * The three values are stored under the keys name, address and phone. The exchange dialog
     * shows the stored address, and the form test reads name back with SPGetString.
     */
    private static void saveAddress(String name, String address, String phone) {
        AddressActivity.SPutString(RuntimeEnvironment.getApplication(), "name", name);
        AddressActivity.SPutString(RuntimeEnvironment.getApplication(), "address", address);
        AddressActivity.SPutString(RuntimeEnvironment.getApplication(), "phone", phone);
    }

    @Test
    public void drawerOpensTheMallWithBothGoodsTabsAndThePoints() throws InterruptedException {
        backend.loginAs("test001");
        IntegralActivity mall = openMall();
        assertEquals("积分商城", mall.tvTitleName.getText().toString());

        // Index 0 of the mall's page list is the physical goods tab and index 1 the virtual one.
        // Both load asynchronously, hence the waits.
        Integral1Fragment physical = (Integral1Fragment) mall.list.get(0);
        AppTestSupport.await(() -> texts(physical.recyclerView, R.id.tv_name).equals(Arrays.asList("游戏主题鼠标垫", "蓝牙游戏耳机", "定制保温杯", "手机支架")));
        AppTestSupport.await(() -> "我的积分：1200".equals(physical.jifenText.getText().toString()));
        assertEquals("兑换积分：300", texts(physical.recyclerView, R.id.tv_scoreNum).get(0));
        assertEquals("库存：20", texts(physical.recyclerView, R.id.kc).get(0));

        mall.viewPager.setCurrentItem(1);
        Integral2Fragment virtual = (Integral2Fragment) mall.list.get(1);
        AppTestSupport.await(() -> texts(virtual.recyclerView, R.id.tv_name).equals(Arrays.asList("10元话费充值卡", "视频会员月卡", "5元平台币")));
        // The first virtual row is the goods with id 5. Its click starts the goods page with the
        // title, name and id extras that openGoods copies.
        virtual.recyclerView.getChildAt(0).performClick();
        WelfareActivity1 page = open(mall, WelfareActivity1.class);
        assertEquals("商品详情", text(page.getWindow().getDecorView(), R.id.tv_titleName));
        assertEquals("10元话费充值卡", page.getIntent().getStringExtra("goodsname"));
        assertEquals(5, page.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void sortPopupMarksTheCurrentOrderAndReloadsInTheChosenOne() throws InterruptedException {
        Integral1Fragment physical = (Integral1Fragment) openMall().list.get(0);
        // Each row holds the option number (1 to 5), the sort label expected afterwards, and the
        // four names in the order expected. The last row goes back to option 1, so the final check
        // starts from the default order.
        String[][] orders = {
                {"2", "销量排序", "手机支架", "游戏主题鼠标垫", "定制保温杯", "蓝牙游戏耳机"},
                {"3", "上架时间排序", "蓝牙游戏耳机", "游戏主题鼠标垫", "定制保温杯", "手机支架"},
                {"4", "价格从高到低", "蓝牙游戏耳机", "定制保温杯", "游戏主题鼠标垫", "手机支架"},
                {"5", "价格从低到高", "手机支架", "游戏主题鼠标垫", "定制保温杯", "蓝牙游戏耳机"},
                {"1", "综合排序", "游戏主题鼠标垫", "蓝牙游戏耳机", "定制保温杯", "手机支架"}};
        int[] marks = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        int[] options = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5};
        // The default order is option 1, so the first popup must show only img1. After option 2 is
        // picked, the next popup must show only img2, and so on.
        int current = 1;
        for (String[] order : orders) {
            physical.filterLayout.performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int i = 0; i < marks.length; i++) {
                assertEquals(i + 1 == current, popup.findViewById(marks[i]).getVisibility() == View.VISIBLE);
            }
            current = Integer.parseInt(order[0]);
            // Option numbers are 1-based. For example, order "3" clicks options[2], which is
            // R.id.t3.
            popup.findViewById(options[current - 1]).performClick();
            assertEquals(order[1], physical.sortText.getText().toString());
            // subList(2, 6) holds the four names of the row, in the order the reloaded list must
            // show.
            AppTestSupport.await(() -> texts(physical.recyclerView, R.id.tv_name).equals(Arrays.asList(order).subList(2, 6)));
        }

        // Clicking the popup's R.id.view closes it without choosing. The label keeps the order the
        // last loop pass selected.
        physical.filterLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.view).performClick();
        assertFalse(popup.isShowing());
        assertEquals("综合排序", physical.sortText.getText().toString());
    }

    @Test
    public void exchangeThroughThePageLowersPointsAndStockAndIsRecorded() throws Exception {
        backend.loginAs("test001");
        saveAddress("张三", "北京市朝阳区建国路1号", "13800138000");
        WelfareActivity1 page = openGoods(1, "游戏主题鼠标垫", "300");
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page's HTML is read from its URL. The "\\A" delimiter makes the Scanner return the
        // whole stream as one token, which must contain the call to huosdk.orderit().
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("huosdk.orderit()"));
        }

        orderit(page);
        // The first bridge call only opens the dialog. Its name, points and address are checked
        // before exchange confirms it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("游戏主题鼠标垫", text(dialog, R.id.name));
        assertEquals("需要积分：300", text(dialog, R.id.jifen));
        assertEquals("北京市朝阳区建国路1号", text(dialog, R.id.address));
        exchange(page, "兑换成功");

        // Worked numbers: 1200 points minus the 300 required leaves 900 for member 10001, and
        // stock 20 minus one exchange leaves 19. The order row copies the saved name, address and
        // phone.
        assertEquals(900, backend.store().find("jifen_members", "mem_id", "10001").get("jifen").getAsInt());
        assertEquals(19, backend.store().find("jifen_goods", "goods_id", "1").get("remain_count").getAsInt());
        JsonObject order = backend.store().find("jifen_orders", "mem_id", "10001");
        assertEquals("张三 北京市朝阳区建国路1号 13800138000",
                order.get("name").getAsString() + " " + order.get("address").getAsString() + " " + order.get("tel").getAsString());
        // A records screen built with no extras lists the new order for the logged-in member.
        DuiHuanActivity records = Robolectric.buildActivity(DuiHuanActivity.class).setup().get();
        AppTestSupport.await(() -> texts(records.recyclerView, R.id.name).equals(Arrays.asList("游戏主题鼠标垫")));
    }

    @Test
    public void exchangeIsRefusedWithoutDetailsPointsOrStockAndOffTheGoodsPage() throws Exception {
        // This member holds 100 points, below the 300 required, as the final check shows
        // unchanged.
        backend.loginAs("player2024");
        WelfareActivity1 page = openGoods(1, "游戏主题鼠标垫", "300");
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Reporting a start on another URL makes the bridge call open no exchange dialog. The
        // latest dialog is then some other dialog or null, and null fails instanceof. Reporting
        // the goods URL again lets the bridge open the dialog once more.
        pageStarted(page, "http://other.example/");
        orderit(page);
        assertFalse(ShadowDialog.getLatestDialog() instanceof GeiGoodsDialog);
        pageStarted(page, url);

        // Refusals come in a fixed order: address, then name, then phone ("12345" is rejected),
        // then stock, then points. Each refusal leaves the dialog showing.
        assertTrue(exchange(page, "请在个人中心设置地址").isShowing());
        AddressActivity.SPutString(RuntimeEnvironment.getApplication(), "address", "上海市浦东新区世纪大道100号");
        assertTrue(exchange(page, "请在个人中心设置收货人姓名").isShowing());
        saveAddress("王五", "上海市浦东新区世纪大道100号", "12345");
        assertTrue(exchange(page, "请在个人中心设置手机号").isShowing());
        saveAddress("王五", "上海市浦东新区世纪大道100号", "13700137000");
        exchange(page, "积分不足");
        // Points are still 100 here, yet the stock message appears, so stock is checked ahead of
        // points.
        backend.store().find("jifen_goods", "goods_id", "1").addProperty("remain_count", 0);
        exchange(page, "库存不足");

        // No refused exchange took points or wrote an order for member 10002.
        assertEquals(100, backend.store().find("jifen_members", "mem_id", "10002").get("jifen").getAsInt());
        assertNull(backend.store().find("jifen_orders", "mem_id", "10002"));
    }

    @Test
    public void addressSetFromTheExchangeDialogIsCheckedAndShownNextTime() throws Exception {
        backend.loginAs("test001");
        WelfareActivity1 page = openGoods(1, "游戏主题鼠标垫", "300");
        orderit(page);
        // The dialog's xiugai button starts the address form from the goods page.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiugai).performClick();
        AddressActivity form = open(page, AddressActivity.class);
        assertEquals("收货地址", form.tvTitleName.getText().toString());

        // Each try holds name, address, phone and the toast expected. The fields are checked in
        // that order, so an empty name hides the missing address, and a 10-digit phone is
        // rejected.
        String[][] tries = {{"", "", "", "请输入收货人姓名"}, {"赵六", "", "", "请输入收货人地址"},
                {"赵六", "广州市天河区体育西路2号", "1380013800", "请输入正确的手机号"}};
        for (String[] entry : tries) {
            form.shr.setText(entry[0]);
            form.address.setText(entry[1]);
            form.phone.setText(entry[2]);
            form.findViewById(R.id.btn_bind).performClick();
            // The toast is posted to the main looper and shown only once the looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
        }
        // No rejected try stored anything, so the name still reads as the default "".
        assertEquals("", AddressActivity.SPGetString(form, "name", ""));

        // Only the phone changes. The name and address from the last try stay in the fields, and
        // an 11-digit number passes the check.
        form.phone.setText("13800138000");
        form.findViewById(R.id.btn_bind).performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reopening the dialog shows the newly saved address, so the dialog reads the stored
        // values each time it opens.
        orderit(page);
        assertEquals("广州市天河区体育西路2号", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void recordsOpenFromTheMallTitle() throws InterruptedException {
        // This member owns one order, shown with its 150 points spent.
        backend.loginAs("wanjia88");
        IntegralActivity mall = openMall();
        mall.tvTitleRight.performClick();
        DuiHuanActivity records = open(mall, DuiHuanActivity.class);
        assertEquals("兑换记录", records.tvTitleName.getText().toString());
        AppTestSupport.await(() -> texts(records.recyclerView, R.id.name).equals(Arrays.asList("手机支架")));
        assertEquals("消耗积分：150", texts(records.recyclerView, R.id.jifen).get(0));

        // Twelve more order rows for member 10003 are added, and a new records screen built after
        // that must reach 12 through PromotionTest.nextPage.
        PromotionTest.twelveRows(backend.store(), "jifen_orders", "mem_id", "10003");
        DuiHuanActivity more = Robolectric.buildActivity(DuiHuanActivity.class).setup().get();
        assertEquals(12, PromotionTest.nextPage(more.recyclerView));
    }
}
