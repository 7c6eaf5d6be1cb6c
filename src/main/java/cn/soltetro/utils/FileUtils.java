package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {
    /**
     * Bytes start to end (inclusive, cut at the end of the file) of a local file, with the file
     * size as rangeSize; null when the file cannot be read.
     */
    public static SolteTro_ItemPayload GetFileDataRange(String path, int start, int end) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long size = file.length();
            SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
            payload.data = new byte[(int) Math.max(0, Math.min(end, size - 1) - start + 1)];
            file.seek(start);
            file.readFully(payload.data);
            payload.rangeSize = (int) size;
            return payload;
        } catch (IOException e) {
            LogUtils.PST(e);
            return null;
        }
    }
}
