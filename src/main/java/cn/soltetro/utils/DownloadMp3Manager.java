package cn.soltetro.utils;

import cn.soltetro.lib.SolteTroApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * The disk cache of a streamed MP3, one per channel (track) id: the data goes to
 * cache/mp3/&lt;id&gt;.tmp while it streams from the start, and becomes &lt;id&gt;.mp3 once complete.
 */
public class DownloadMp3Manager {
    private static final HashMap<String, DownloadMp3Manager> managers = new HashMap<>();
    private final String channelId;
    private FileOutputStream out;

    private DownloadMp3Manager(String channelId) {
        this.channelId = channelId;
    }

    public static synchronized DownloadMp3Manager getInstance(String channelId) {
        DownloadMp3Manager manager = managers.get(channelId);
        if (manager == null) {
            manager = new DownloadMp3Manager(channelId);
            managers.put(channelId, manager);
        }
        return manager;
    }

    private File file(String suffix) {
        return new File(new File(SolteTroApplication.getContext().getCacheDir(), "mp3"), channelId + suffix);
    }

    public synchronized void createFile() {
        closeFile();
        File file = file(".tmp");
        file.getParentFile().mkdirs();
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            LogUtils.PST(e);
        }
    }

    public synchronized void loadData(byte[] data) {
        if (out != null && data != null) {
            try {
                out.write(data);
            } catch (IOException e) {
                LogUtils.PST(e);
                closeFile();
            }
        }
    }

    public synchronized void closeFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                LogUtils.PST(e);
            }
            out = null;
        }
    }

    /** The whole track arrived: keep it under its final name. */
    public synchronized void renameFile() {
        if (out != null) {
            closeFile();
            file(".tmp").renameTo(file(".mp3"));
        }
    }

    /** Drops an unfinished cache file. */
    public synchronized void release() {
        closeFile();
        file(".tmp").delete();
    }
}
