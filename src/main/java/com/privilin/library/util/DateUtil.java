package com.privilin.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** The date as yyyy-MM-dd, e.g. 2024-05-01. */
    public static String getYMD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** The current time in the given SimpleDateFormat pattern. */
    public static String getNowDateStr(String pattern) {
        return format(new Date(), pattern);
    }

    private static String format(Date date, String pattern) {
        // Latin digits whatever the device language, as the server and the hashes expect.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
