/*
 * Carries a single DownloadTask reference, stored by setTask and returned unchanged by getTask,
 * with no copy.
 */
package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.db.DownloadTask;

public class TaskChangeEvent {
    private DownloadTask task;

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }
}
