/*
 * Drives the bar from TasksManager's per-game status and progress. setGameBean stores the game,
 * puts a click handler on the progress bar and paints the current state. After that, every
 * "updateDownListData" string posted on the default EventBus repaints the bar on the main thread.
 * The view is subscribed only while attached to a window, and every repaint also updates the
 * static isGameInstalled.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.model.GameBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bar under a game's detail page: starts, pauses and resumes the game's download through
 * TasksManager and shows its progress, then "已安装". The page may instead use it as its booking
 * button (getPbDown, getTvDownStatus), without a game set.
 */
public class GameDetailDownView extends FrameLayout {
    /** Whether the game of the detail page last shown is installed; commenting requires it. */
    public static boolean isGameInstalled;
    private final ProgressBar pbDown;
    private final TextView tvDownStatus;
    /**
     * Null until setGameBean, as when the page uses this view as a booking button; onDownEvent
     * skips repainting while it is null.
     */
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        this(context, null);
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_game_detail_down, this, true);
        pbDown = findViewById(R.id.pb_down);
        tvDownStatus = findViewById(R.id.tv_down_status);
    }

    public ProgressBar getPbDown() {
        return pbDown;
    }

    public TextView getTvDownStatus() {
        return tvDownStatus;
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        pbDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and status are read at click time, so each click acts on the current
                // download state.
                String gameId = GameDetailDownView.this.gameBean.getGameid();
                int status = TasksManager.getInstance().getStatus(gameId);
                // An active download is paused. Any other status except installed, paused and
                // error included, starts the download.
                if (FileDownloadStatus.isIng(status)) {
                    TasksManager.getInstance().pause(gameId);
                } else if (status != TasksManager.STATUS_INSTALLED) {
                    TasksManager.getInstance().start(getContext(), GameDetailDownView.this.gameBean);
                }
            }
        });
        // Paints the state immediately, without waiting for the first bus event.
        showStatus();
    }

    private void showStatus() {
        String gameId = gameBean.getGameid();
        int status = TasksManager.getInstance().getStatus(gameId);
        int progress = TasksManager.getInstance().getProgress(gameId);
        // Static, so it holds whatever the most recent showStatus of any instance computed.
        isGameInstalled = status == TasksManager.STATUS_INSTALLED;
        if (isGameInstalled) {
            tvDownStatus.setText("已安装");
        } else if (FileDownloadStatus.isIng(status)) {
            tvDownStatus.setText(progress + "%");
        } else if (status == FileDownloadStatus.paused) {
            tvDownStatus.setText("继续");
        } else if (status == FileDownloadStatus.error) {
            tvDownStatus.setText("重试");
        } else {
            tvDownStatus.setText("下载");
        }
        // Installed and INVALID_STATUS both draw a full bar; every other state draws the task's
        // progress, for example 37 at 37%.
        pbDown.setProgress(isGameInstalled || status == FileDownloadStatus.INVALID_STATUS ? 100 : progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownEvent(String event) {
        // Only this exact string is handled; other String events on the bus are ignored.
        if ("updateDownListData".equals(event) && gameBean != null) {
            showStatus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow. While detached, events are missed and
        // the bar changes only on the next event or setGameBean.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
