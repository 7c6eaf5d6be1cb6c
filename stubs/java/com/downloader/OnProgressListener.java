// Stands in for PRDownloader's com.downloader.OnProgressListener (not served here).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
