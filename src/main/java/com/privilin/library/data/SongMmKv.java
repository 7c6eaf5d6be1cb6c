/*
 * The same typed put, get and remove wrapper as MmkvManager, but bound to a separate MMKV instance
 * opened by id. Keys stored here stay apart from those in the default store. The instance is
 * opened lazily on first use and reused afterwards.
 */
package com.privilin.library.data;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

//  记录播放 辅助信息

public class SongMmKv {
    /**
     * Names the separate store; changing it would open a different store and leave earlier values
     * unread.
     */
    private static final String SONG_MMKV_ID = "song_mmkv_id";

    private static MMKV mmkv;


    public static <T> void  put(String key, T value){
        // Null is ignored, so this never clears a key.
        if (value == null) {
            return;
        }
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(SONG_MMKV_ID);
        }
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (long) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else {
            // Types not listed above are stored as their toString text.
            mmkv.encode(key, value.toString());
        }
    }

    public static <T> T get(String key, T defValue) {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(SONG_MMKV_ID);
        }
        // A null default, or a type not listed below, returns null.
        T result = null;
        if (defValue instanceof String) {
            result = (T) mmkv.decodeString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            result = (T) Integer.valueOf(mmkv.decodeInt(key, (int) defValue));
        } else if (defValue instanceof Boolean) {
            result = (T) Boolean.valueOf(mmkv.decodeBool(key, (boolean) defValue));
        } else if (defValue instanceof Float) {
            result = (T) Float.valueOf(mmkv.decodeFloat(key, (float) defValue));
        } else if (defValue instanceof Long) {
            result = (T) Long.valueOf(mmkv.decodeLong(key, (long) defValue));
        } else if (defValue instanceof Parcelable) {
            // Only the class of defValue is used, not defValue itself as a fallback.
            result = (T) mmkv.decodeParcelable(key, ((Parcelable) defValue).getClass());
        } else if (defValue instanceof byte[]) {
            result = (T) mmkv.decodeBytes(key, (byte[]) defValue);
        }
        return result;
    }


    /**
     * Because put ignores null, this is the only way to delete a key from this store.
     */
    public static void remove(String key) {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(SONG_MMKV_ID);
        }
        mmkv.removeValueForKey(key);
    }




}
