/*
 * Fills one download row per TasksManagerModel in the list it is given. Status and progress come
 * from the TasksManager singleton, looked up by the model's game id, and not from the model. Each
 * bind sets the icon, name, progress bar and status text, and wires two buttons: one pauses or
 * resumes the task, the other removes it. The list is the caller's own reference, so the caller
 * must notify the adapter after changing it. What a row shows is read again only when it is
 * rebound.
 */
package com.quasanex.app.huov8.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.douquyouxi.R;
import com.liang530.utils.GlideDisplay;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import java.util.List;

/**
 * The rows of the download manager: a game's progress and status, a button that pauses a running
 * download or resumes a paused or failed one (none once installed), and one that deletes the task.
 */
public class DownloadListAdapterV8 extends RecyclerView.Adapter<DownloadListAdapterV8.ViewHolder> {
    /**
     * The caller's list, assigned as is. getItemCount and onBindViewHolder read it on every call,
     * so the owner must call a notify method after adding or removing tasks for the rows to match.
     */
    private final List<TasksManagerModel> tasks;

    public DownloadListAdapterV8(List<TasksManagerModel> tasks) {
        this.tasks = tasks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_v8, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TasksManagerModel model = tasks.get(position);
        final TasksManager manager = TasksManager.getInstance();
        // Read once per bind and captured by the click listener below. A row that is not rebound
        // after its task changes state still acts on this old value.
        final int status = manager.getStatus(model.getGameId());
        int progress = manager.getProgress(model.getGameId());
        GlideDisplay.display(holder.ivIcon, model.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(model.getGameName());
        // The status texts below print this same value followed by %, so it is read as a
        // percentage.
        holder.pbDown.setProgress(progress);
        // Checked in order: installed, then paused, then error. Every other status, including
        // pending ones, falls to the last branch and shows the downloading text with the
        // percentage.
        if (status == TasksManager.STATUS_INSTALLED) {
            holder.tvDownStatus.setText("已安装");
        } else if (status == FileDownloadStatus.paused) {
            holder.tvDownStatus.setText("已暂停 " + progress + "%");
        } else if (status == FileDownloadStatus.error) {
            holder.tvDownStatus.setText("下载失败");
        } else {
            holder.tvDownStatus.setText("下载中 " + progress + "%");
        }
        // Once installed there is nothing to pause or resume, so the action button is removed from
        // the layout.
        holder.tvAction.setVisibility(status == TasksManager.STATUS_INSTALLED ? View.GONE : View.VISIBLE);
        // Running statuses get the pause label. Every other status, such as paused or error, gets
        // the resume label.
        holder.tvAction.setText(FileDownloadStatus.isIng(status) ? R.string.down_pause : R.string.down_resume);
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the status captured at bind time, so the action matches the label this row
                // currently shows.
                if (FileDownloadStatus.isIng(status)) {
                    manager.pause(model.getGameId());
                } else {
                    manager.resume(model.getGameId());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tells the manager. The row leaves the list only when the list's owner
                // changes tasks and notifies the adapter.
                manager.remove(model.getGameId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Looks up the six views once per inflated row, so binding a recycled row does no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvGameName;
        final ProgressBar pbDown;
        final TextView tvDownStatus;
        final TextView tvAction;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            pbDown = itemView.findViewById(R.id.pb_down);
            tvDownStatus = itemView.findViewById(R.id.tv_down_status);
            tvAction = itemView.findViewById(R.id.tv_action);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
