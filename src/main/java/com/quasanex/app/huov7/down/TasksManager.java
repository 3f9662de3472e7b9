package com.quasanex.app.huov7.down;

import android.content.Context;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.model.GameBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The game downloads of this run of the app. A download starts from the link the backend gives
 * (game/down) and runs in FileDownloader; every change of a task posts the String
 * "updateDownListData" on the EventBus, and a finished download counts as installed (status
 * STATUS_INSTALLED) and posts DownInstallSuccessEvent. Android's package installer is not rebuilt.
 */
public class TasksManager {
    /** The status of a game whose download has finished; other statuses are FileDownloadStatus values. */
    public static final int STATUS_INSTALLED = 105;
    private static final TasksManager INSTANCE = new TasksManager();

    private final List<TasksManagerModel> tasks = new ArrayList<>();

    private final FileDownloadSampleListener listener = new FileDownloadSampleListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            changed();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            changed();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            changed();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            changed();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            for (TasksManagerModel model : tasks) {
                if (model.getId() == task.getId()) {
                    model.setInstalled(true);
                    EventBus.getDefault().post(new DownInstallSuccessEvent(model));
                }
            }
            changed();
        }
    };

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    public List<TasksManagerModel> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    /** The task of the game, or null when it was never started (or was removed). */
    public TasksManagerModel getTask(String gameId) {
        for (TasksManagerModel model : tasks) {
            if (model.getGameId().equals(gameId)) {
                return model;
            }
        }
        return null;
    }

    /** STATUS_INSTALLED, a FileDownloadStatus value, or FileDownloadStatus.INVALID_STATUS without a task. */
    public int getStatus(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model == null) {
            return FileDownloadStatus.INVALID_STATUS;
        }
        return model.isInstalled() ? STATUS_INSTALLED : FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
    }

    /** Percent downloaded, 0 to 100. */
    public int getProgress(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model == null) {
            return 0;
        }
        if (model.isInstalled()) {
            return 100;
        }
        long total = FileDownloader.getImpl().getTotal(model.getId());
        return total <= 0 ? 0 : (int) (FileDownloader.getImpl().getSoFar(model.getId()) * 100 / total);
    }

    /** Starts the game's download, or resumes its paused one; the link is asked of the backend once. */
    public void start(Context context, final GameBean game) {
        if (getTask(game.getGameid()) != null) {
            resume(game.getGameid());
            return;
        }
        HttpParams httpParams = AppApi.getCommonHttpParams("game/down");
        httpParams.put("gameid", game.getGameid());
        NetRequest.request(context).setParams(httpParams).send(AppApi.getUrl("game/down"), new HttpJsonCallBackDialog<DownLink>() {
            @Override
            public void onDataSuccess(DownLink data) {
                if (data.data != null && data.data.downlink != null && getTask(game.getGameid()) == null) {
                    String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + game.getGameid() + ".apk";
                    TasksManagerModel added = new TasksManagerModel(game.getGameid(), game.getGamename(), game.getIcon(), data.data.downlink, path);
                    tasks.add(added);
                    download(added);
                }
            }
        });
    }

    /** Downloads the game's task again (after a pause or an error); nothing for an installed game. */
    public void resume(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model != null && !model.isInstalled()) {
            download(model);
        }
    }

    public void pause(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model != null) {
            FileDownloader.getImpl().pause(model.getId());
        }
    }

    /** Stops the game's download, deletes its file and drops it from the list. */
    public void remove(String gameId) {
        TasksManagerModel model = getTask(gameId);
        if (model == null) {
            return;
        }
        FileDownloader.getImpl().pause(model.getId());
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        new File(model.getPath()).delete();
        tasks.remove(model);
        changed();
    }

    private void download(TasksManagerModel model) {
        model.setId(FileDownloader.getImpl().create(model.getUrl()).setPath(model.getPath()).setListener(listener).start());
        changed();
    }

    private static void changed() {
        EventBus.getDefault().post("updateDownListData");
    }

    /** game/down's answer. */
    static class DownLink {
        Data data;

        static class Data {
            String downlink;
        }
    }
}
