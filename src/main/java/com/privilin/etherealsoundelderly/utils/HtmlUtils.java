package com.privilin.etherealsoundelderly.utils;

/**
 * Server HTML fragments made ready for a local WebView.
 */
public class HtmlUtils {

    /**
     * Wraps a fragment in a page sized to the screen, with images and tables no wider than it.
     */
    public static String formatHtml2Local(String html) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,"
                + "initial-scale=1\"><style>img,table{max-width:100%;height:auto}body{word-wrap:break-word}"
                + "</style></head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
