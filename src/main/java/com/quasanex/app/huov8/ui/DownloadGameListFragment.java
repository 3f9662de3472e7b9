/*
 * Shows one tab of the download manager, either tasks still downloading or tasks already
 * installed, chosen by the type argument given to newInstance. updateDownListData rebuilds the
 * list from TasksManager by filtering every task on its install status; it runs on each lazy
 * resume and when the string event "updateDownListData" arrives. While its view exists the
 * fragment is registered on the default EventBus, and in the downloading tab an install-success
 * event removes that game's row at once.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.douquyouxi.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov8.adapter.DownloadListAdapterV8;
import com.liang530.log.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadGameListFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Handed to the adapter once in setupUI, then refilled in place by updateDownListData and
     * trimmed by onDownInstallSuccessEvent.
     */
    private List<TasksManagerModel> taskModelList = new ArrayList<>();
    private DownloadListAdapterV8 downloadListAdapterV8;
    /**
     * Either DOWNLOADING or INSTALLED; stays DOWNLOADING (0) when there are no arguments or no
     * "type" key.
     */
    private int type;

    public static final int DOWNLOADING = 0;
    public static final int INSTALLED = 1;

    public static DownloadGameListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DownloadGameListFragment fragment = new DownloadGameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_game_list);
        // Paired with the unregister in onDestroyViewLazy, so events are delivered only while the
        // view and recyclerView exist.
        EventBus.getDefault().register(this);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", DOWNLOADING);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        downloadListAdapterV8 = new DownloadListAdapterV8(taskModelList);
        recyclerView.setAdapter(downloadListAdapterV8);
    }


    public void updateDownListData() {
        // RecyclerView rejects notifyDataSetChanged while it computes layout, so this refresh is
        // skipped and the list waits for the next resume or event.
        if (recyclerView.isComputingLayout()) {
            L.log(TAG + " 更新下载中下载完成列表数据, rcy为准备好，返回");
            return;
        }
        L.log(TAG + " 更新下载中下载完成列表数据");
        taskModelList.clear();
        List<TasksManagerModel> list = TasksManager.getInstance().getAllTasks();
        int status;
        // Each task lands in exactly one tab: installed status goes to INSTALLED, and any other
        // status goes to DOWNLOADING.
        for (TasksManagerModel model : list) {
            status = TasksManager.getInstance().getStatus(model.getGameId());
            // 105 marks a finished task
            if (type == INSTALLED) {
                if (status == TasksManager.STATUS_INSTALLED) {
                    taskModelList.add(model);
                }
            } else if (type == DOWNLOADING) {
                if (status != TasksManager.STATUS_INSTALLED) {
                    taskModelList.add(model);
                }
            }
        }
        downloadListAdapterV8.notifyDataSetChanged();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        updateDownListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        if (type == DOWNLOADING) {
            // Iterator.remove allows deleting during the loop without a
            // ConcurrentModificationException; an event with no model or no game id removes
            // nothing. The INSTALLED tab does not add the game here and picks it up only on its
            // next updateDownListData.
            Iterator<TasksManagerModel> iterator = taskModelList.iterator();
            while (iterator.hasNext()) {
                TasksManagerModel model = iterator.next();
                if (event.tasksManagerModel != null && event.tasksManagerModel.getGameId() != null) {
                    if (event.tasksManagerModel.getGameId().equals(model.getGameId())) {
                        iterator.remove();
                    }
                }
            }
            downloadListAdapterV8.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(String event) {
        // Other String events on the bus, such as "refreshComment", reach this method too and are
        // ignored.
        if ("updateDownListData".equals(event)) {
            updateDownListData();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

}
