package com.privilin.etherealsoundelderly.utils;

import java.util.Locale;

public class ConvertUtils {

    /**
     * Two decimals: 1.256 gives "1.26".
     */
    public static String doubleToString(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * A byte count in B, KB, MB or GB: 1536 gives "1.50KB", 5242880 "5.00MB".
     */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024d;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return doubleToString(value) + units[i];
    }
}
