// Stands in for com.tencent.mmkv.MMKV (the served AAR holds only Android native code): one key-value
// store per id, kept as a Properties file under <files dir>/mmkv and written again on each change.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

public class MMKV {
    private static File root;
    // Values read from the files, by id; initialize() empties it so every store reads its file again.
    private static final Map<String, Properties> loaded = new HashMap<>();
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        synchronized (loaded) {
            root = new File(context.getFilesDir(), "mmkv");
            root.mkdirs();
            loaded.clear();
            return root.getPath();
        }
    }

    public static void setLogLevel(MMKVLogLevel level) {
        // This store writes no log, so there is nothing to set.
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(id);
    }

    private Properties values() {
        Properties values = loaded.get(id);
        if (values == null) {
            values = new Properties();
            File file = new File(root, id);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException ignored) {
                    // an unreadable file counts as an empty store
                }
            }
            loaded.put(id, values);
        }
        return values;
    }

    private boolean put(String key, String value) {
        synchronized (loaded) {
            Properties values = values();
            if (value == null) {
                values.remove(key);
            } else {
                values.setProperty(key, value);
            }
            try (OutputStream out = new FileOutputStream(new File(root, id))) {
                values.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private <T> T decode(String key, T defaultValue, Function<String, T> parse) {
        String value;
        synchronized (loaded) {
            value = values().getProperty(key);
        }
        try {
            return value == null ? defaultValue : parse.apply(value);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : Base64.getEncoder().encodeToString(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        return decode(key, defaultValue, v -> v);
    }

    public int decodeInt(String key, int defaultValue) {
        return decode(key, defaultValue, Integer::parseInt);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return decode(key, defaultValue, Boolean::parseBoolean);
    }

    public float decodeFloat(String key, float defaultValue) {
        return decode(key, defaultValue, Float::parseFloat);
    }

    public long decodeLong(String key, long defaultValue) {
        return decode(key, defaultValue, Long::parseLong);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        return decode(key, defaultValue, Base64.getDecoder()::decode);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }
}
