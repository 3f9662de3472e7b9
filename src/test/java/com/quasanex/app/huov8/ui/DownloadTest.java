/*
 * Runs a real download through FileDownloader and follows it into the download manager.
 * startDownloadService creates HuoSdkService and binds FileDownloader's separate-process service
 * in the same process. Tapping game 105's download bar downloads its file, and awaitDownload
 * advances the main looper in 20 ms steps until TasksManager reports the game installed. The
 * manager's second page then lists the game as installed, the file begins with the game's name,
 * and the backend counts one more download. Deleting the row empties the list and removes the
 * file.
 */
package com.quasanex.app.huov8.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.AppTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.service.HuoSdkService;
import com.quasanex.app.huov7.ui.GameDetailTest;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.ui.MineTabTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.quasanex.app.huov8.ui.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public final AppTestSupport backend = new AppTestSupport();

    /** What the app's start does for downloads: HuoSdkService sets FileDownloader up, and its service answers the binding. */
    private static void startDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(HuoSdkService.class).create();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // Robolectric answers bindService for that component with the binder of the instance
        // created here, so FileDownloader talks to it in the same process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    /** Like AppTestSupport.await, but lets the main looper's clock run: FileDownloader hands its news to the UI in timed batches. */
    private static void awaitDownload(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds run, each 20 ms of looper time plus a 10 ms real sleep. That is 10 s
        // of looper time and about 5 s of real waiting before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the downloader's background threads time to progress between
            // looper steps.
            Thread.sleep(10);
        }
        assertTrue("the download did not finish", condition.getAsBoolean());
    }

    @Test
    public void aFinishedDownloadMovesToInstalledAndCanBeDeleted() throws Exception {
        startDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabTest.openMineTab(main);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_down_manager).performClick();
        DownloadmanagerActivityV8 manager = Robolectric.buildActivity(DownloadmanagerActivityV8.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("应用管理", TradeMarketTest.text(manager, R.id.tv_titleName));
        // The download count is read before downloading so it can be compared with the count
        // afterwards plus one.
        int downloads = backend.store().find("games", "gameid", "105").get("downcnt").getAsInt();

        GameDetailDownView bar = GameDetailTest.open("105").findViewById(R.id.gameDetailDownView);
        // Tapping the progress bar starts downloading game 105.
        bar.getPbDown().performClick();
        awaitDownload(() -> TasksManager.getInstance().getStatus("105") == TasksManager.STATUS_INSTALLED);
        assertEquals("已安装", bar.getTvDownStatus().getText().toString());
        ((ViewPager) manager.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The two pages are taken by position in the fragment manager: index 0 is the downloading
        // page and index 1 the installed page.
        View downloading = manager.getSupportFragmentManager().getFragments().get(0).getView();
        Fragment installed = manager.getSupportFragmentManager().getFragments().get(1);
        RecyclerView installedList = installed.getView().findViewById(R.id.recyclerView);
        // The downloading page shows no text once the task has finished.
        assertEquals("", texts(downloading));
        assertEquals("剑影江湖", AppTestSupport.rowText(installedList, 0, R.id.tv_game_name));
        assertEquals("已安装", AppTestSupport.rowText(installedList, 0, R.id.tv_down_status));
        // An installed row hides its tv_action button.
        assertEquals(View.GONE, installedList.getChildAt(0).findViewById(R.id.tv_action).getVisibility());
        File file = new File(TasksManager.getInstance().getTask("105").getPath());
        // The file's first four characters spell the game's name, which shows the backend served
        // that game's file.
        assertEquals("剑影江湖", new String(Files.readAllBytes(file.toPath()), "UTF-8").substring(0, 4));
        assertEquals(downloads + 1, backend.store().find("games", "gameid", "105").get("downcnt").getAsInt());

        installedList.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, installedList.getAdapter().getItemCount());
        assertFalse(file.exists());
    }
}
