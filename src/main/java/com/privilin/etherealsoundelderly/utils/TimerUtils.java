package com.privilin.etherealsoundelderly.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of the server ("yyyy-MM-dd HH:mm:ss", programme times "yyyy-MM-dd HH:mm",
 * durations "mm:ss" or "HH:mm:ss") to and from milliseconds, in the device's time zone.
 */
public class TimerUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PROGRAM_TIME = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds of date in pattern, 0 when it is empty or does not match.
     */
    public static long getLongTime(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String msToData(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }

    /**
     * date (in fromPattern) written in toPattern; "" when it cannot be read.
     */
    public static String getNewDateFormat(String date, String fromPattern, String toPattern) {
        long time = getLongTime(date, fromPattern);
        return time == 0 ? "" : msToData(time, toPattern);
    }

    public static String getCurrDate() {
        return msToData(System.currentTimeMillis(), DATE);
    }

    public static String getFormatHourMinSec() {
        return msToData(System.currentTimeMillis(), "HH:mm:ss");
    }

    public static String getFormatHourMinSecWithDate() {
        return msToData(System.currentTimeMillis(), DATE_TIME);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in milliseconds.
     */
    public static long formatToTimeWithDate(String time) {
        return getLongTime(time, DATE_TIME);
    }

    /**
     * A duration or time of day "HH:mm:ss", "mm:ss" (or plain seconds) in milliseconds, e.g.
     * "13:30:00" gives 48600000 and "04:05" 245000; 0 when it is not numbers.
     */
    public static long formatToMillisecond(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from an hour on: 245 gives "04:05", 3725 "01:02:05".
     */
    public static String intToTime(int sec) {
        if (sec < 0) {
            sec = 0;
        }
        int h = sec / 3600;
        int m = sec % 3600 / 60;
        int s = sec % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * Epoch milliseconds given as text (a listening record's date) as "yyyy-MM-dd HH:mm".
     */
    public static String ms2Time(String ms) {
        try {
            return msToData(Long.parseLong(ms), PROGRAM_TIME);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" shown without seconds.
     */
    public static String getFormatTime(String time) {
        String text = getNewDateFormat(time, DATE_TIME, PROGRAM_TIME);
        return text.isEmpty() && time != null ? time : text;
    }

    /**
     * How long ago a server time "yyyy-MM-dd HH:mm:ss" was, in the device's language
     * ("5 minutes ago", "yesterday"…); "" when it cannot be read.
     */
    public static String strTimeToNowDistance(String time) {
        long then = formatToTimeWithDate(time);
        if (then == 0) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(then, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Whether now lies between two programme times "yyyy-MM-dd HH:mm".
     */
    public static boolean isDuringDayTimeWithDate(String start, String end) {
        long now = System.currentTimeMillis();
        long st = getLongTime(start, PROGRAM_TIME);
        long et = getLongTime(end, PROGRAM_TIME);
        return st > 0 && et > 0 && now >= st && now < et;
    }

    /**
     * A programme's state from its times "yyyy-MM-dd HH:mm": "1" on air now, "3" not started yet,
     * "2" over (can be replayed).
     */
    public static String getTypeByTime(String start, String end) {
        long now = System.currentTimeMillis();
        if (now < getLongTime(start, PROGRAM_TIME)) {
            return "3";
        }
        return now < getLongTime(end, PROGRAM_TIME) ? "1" : "2";
    }
}
