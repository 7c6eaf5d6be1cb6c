// Stands in for PRDownloader's com.downloader.Progress (not served here): bytes received by the
// current request and the size of its answer.
package com.downloader;

public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
