package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.db.DownloadTask;

import java.io.File;

/**
 * The app's files: downloaded tracks in Constants.filePath, the caches, saved pictures.
 */
public class FileUtils {

    /**
     * Where a task's track is downloaded: Constants.filePath/songId with the extension of its URL
     * ("mp3" when it has none).
     */
    public static String getTaskPath(DownloadTask task) {
        return Constants.filePath + File.separator + task.getSongId() + "." + extension(task.getPlayUrl());
    }

    /**
     * Where earlier versions kept it: named after the track's title. DownloadService renames
     * such files to getTaskPath.
     */
    public static String getOldTaskPath(DownloadTask task) {
        return Constants.filePath + File.separator + task.getName() + "." + extension(task.getPlayUrl());
    }

    private static String extension(String url) {
        String name = url == null ? "" : url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "mp3";
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * Deletes the directory and everything in it.
     */
    public static void deleteDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            delete(new File(path));
        }
    }

    /**
     * Whether the file (a directory with its content) is gone.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
        return !file.exists();
    }

    /**
     * Size of the app's caches (internal and external) in MB.
     */
    public static double getCacheSize(Context context) {
        return (size(context.getCacheDir()) + size(context.getExternalCacheDir())) / 1024d / 1024d;
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * Empties the app's caches; false when something could not be deleted.
     */
    public static boolean deleteCache(Context context) {
        boolean ok = true;
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= delete(child);
                }
            }
        }
        return ok;
    }

    /**
     * Adds the picture to the device's gallery.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
        }
    }
}
