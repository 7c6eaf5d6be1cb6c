/*
 * Small blocking HTTP helpers for the engine, built on HttpURLConnection.
 */
package cn.soltetro.utils;

import android.net.Uri;

import com.privilin.library.base.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtils {
    /** host[:port] of the app's server, from the server setting. */
    public static String GetServerIPSync() {
        return Uri.parse(BaseApp.getInstance().getHttpBaseUrl()).getEncodedAuthority();
    }

    /** POSTs the form parameters, trying up to count times; the body of a 200 answer, else null. */
    public static byte[] getHttpDataUsePost(String url, String params, int timeoutMs, int count) {
        // A count of zero or less makes no request and returns null.
        for (int i = 0; i < count; i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // params is written as is, so the caller must pass it already form-encoded.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("utf-8"));
                out.close();
                // Any status other than 200 falls through to the next attempt without reading a
                // body.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    return body.toByteArray();
                }
            } catch (IOException e) {
                LogUtils.PST(e);
            } finally {
                // Runs on every attempt, including the returning one.
                if (connection != null) connection.disconnect();
            }
        }
        return null;
    }
}
