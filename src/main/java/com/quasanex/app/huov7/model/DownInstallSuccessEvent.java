package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.down.TasksManagerModel;

/** Posted on the EventBus when a game's download has finished and the game counts as installed. */
public class DownInstallSuccessEvent {
    public TasksManagerModel tasksManagerModel;

    public DownInstallSuccessEvent(TasksManagerModel tasksManagerModel) {
        this.tasksManagerModel = tasksManagerModel;
    }
}
