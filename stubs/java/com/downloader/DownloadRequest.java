// Stands in for PRDownloader's request and its builder (not served here): one download of a URL into
// dirPath/fileName on its own thread. The body goes into fileName.temp, which is renamed when whole;
// a resumed download asks for the rest with a Range header. Callbacks run on the main looper.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private final int id = nextId.getAndIncrement();
    private final String url;
    private final File file;
    private final File temp;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean progressPosted = new AtomicBoolean();
    private OnProgressListener progressListener;
    private OnDownloadListener downloadListener;
    private volatile Thread worker;
    private volatile HttpURLConnection connection;
    private volatile boolean cancelled;
    private volatile long received;
    private volatile long total;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        file = new File(dirPath, fileName);
        temp = new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        if (!PRDownloader.config.databaseEnabled) {
            temp.delete();
        }
        PRDownloader.requests.put(id, this);
        resume();
        return id;
    }

    synchronized void resume() {
        if (worker == null && !cancelled) {
            worker = new Thread(this::download, "PRDownloader-" + id);
            worker.start();
        }
    }

    synchronized void pause() {
        worker = null;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect(); // ends a read that blocks
        }
    }

    void cancel() {
        cancelled = true;
        pause();
        temp.delete();
    }

    private boolean stopped() {
        return worker != Thread.currentThread();
    }

    private void download() {
        HttpURLConnection c = null;
        try {
            long offset = temp.length();
            c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(PRDownloader.config.connectTimeout);
            c.setReadTimeout(PRDownloader.config.readTimeout);
            if (offset > 0) {
                c.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = c.getResponseCode();
            if (code >= 300) {
                throw new IOException("HTTP " + code + " " + c.getResponseMessage());
            }
            received = 0;
            total = c.getContentLengthLong();
            temp.getParentFile().mkdirs();
            // A 200 answer to a Range request sends the whole file again, so it is written afresh.
            try (InputStream in = c.getInputStream();
                 OutputStream out = new FileOutputStream(temp, code == HttpURLConnection.HTTP_PARTIAL)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (this) { // after pause() returns, this thread writes nothing more
                        if (stopped()) {
                            break;
                        }
                        out.write(buffer, 0, n);
                    }
                    received += n;
                    postProgress();
                }
            }
            if (stopped()) {
                return;
            }
            if (total >= 0 && received < total) {
                throw new IOException("connection closed after " + received + " of " + total + " bytes");
            }
            file.delete();
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            finish(null);
        } catch (IOException e) {
            if (!stopped()) {
                finish(new Error(e));
            }
        } finally {
            if (c != null) {
                c.disconnect();
            }
            if (cancelled) {
                temp.delete();
            }
        }
    }

    // At most one progress report waits on the main looper; it reads the counts when it runs, and
    // none is given once the download is paused.
    private void postProgress() {
        if (progressListener != null && progressPosted.compareAndSet(false, true)) {
            main.post(() -> {
                progressPosted.set(false);
                if (worker != null) {
                    progressListener.onProgress(new Progress(received, total));
                }
            });
        }
    }

    private void finish(Error error) {
        worker = null;
        PRDownloader.requests.remove(id);
        main.post(() -> {
            if (error == null) {
                downloadListener.onDownloadComplete();
            } else {
                downloadListener.onError(error);
            }
        });
    }
}
