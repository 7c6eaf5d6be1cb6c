package com.privilin.library;

/**
 * The library's build settings (the app is built as a release).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
