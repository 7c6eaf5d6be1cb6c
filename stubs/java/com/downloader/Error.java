// Stands in for PRDownloader's com.downloader.Error (not served here): the I/O failure, or an
// IOException naming the HTTP status the server answered with.
package com.downloader;

public class Error {
    private final Exception connectionException;

    Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
