// Stands in for PRDownloader's com.downloader.PRDownloaderConfig (not served here).
package com.downloader;

public class PRDownloaderConfig {
    int readTimeout = 20_000;
    int connectTimeout = 20_000;
    // Keep a partly downloaded file, so that a new request for it goes on where it stopped.
    boolean databaseEnabled;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setDatabaseEnabled(boolean enabled) {
            config.databaseEnabled = enabled;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            config.readTimeout = millis;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            config.connectTimeout = millis;
            return this;
        }

        public PRDownloaderConfig build() {
            return config;
        }
    }
}
