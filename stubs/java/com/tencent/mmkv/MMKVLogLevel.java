// Stands in for com.tencent.mmkv.MMKVLogLevel (the served MMKV holds only Android native code).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
