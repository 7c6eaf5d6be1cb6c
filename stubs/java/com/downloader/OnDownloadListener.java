// Stands in for PRDownloader's com.downloader.OnDownloadListener (not served here).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
