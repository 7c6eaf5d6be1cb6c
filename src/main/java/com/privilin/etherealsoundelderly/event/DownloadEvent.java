/*
 * Holds a list of DownloadTask objects for the receiver; the setter stores the reference as given,
 * without copying or null checks.
 */
package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.db.DownloadTask;

import java.util.List;

public class DownloadEvent {
    private List<DownloadTask> downloadTasks;

    public List<DownloadTask> getDownloadTasks() {
        return downloadTasks;
    }

    public void setDownloadTasks(List<DownloadTask> downloadTasks) {
        this.downloadTasks = downloadTasks;
    }
}
