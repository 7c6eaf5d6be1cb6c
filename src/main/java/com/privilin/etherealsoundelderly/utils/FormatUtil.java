package com.privilin.etherealsoundelderly.utils;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * Counts for display, in units of ten thousand (thousand_txt) and a hundred million
 * (billion_txt) from 10000 on, as Util.getCommentCountTxt does.
 */
public class FormatUtil {

    /**
     * One decimal: 12345 gives "1.2" + thousand_txt, 987 gives "987".
     */
    public static String getTenThousandNum(int num) {
        return format(num, 1, true, false);
    }

    /**
     * Two decimals (hundreds kept): 12345 gives "1.23" + thousand_txt.
     */
    public static String getTenThousandNumH(int num) {
        return format(num, 2, true, false);
    }

    /**
     * Ten thousands only, never the larger unit: 123456789 gives "12345.7" + thousand_txt.
     */
    public static String getTenThousandNumM(int num) {
        return format(num, 1, false, false);
    }

    /**
     * As getTenThousandNumM without a ".0" (10000 gives "1" + thousand_txt), and "" for no count.
     */
    public static String getTenThousandNumMNoZero(int num) {
        return num <= 0 ? "" : format(num, 1, false, true);
    }

    /**
     * With grouping separators: 12345 gives "12,345".
     */
    public static String formatToSepara(int num) {
        return NumberFormat.getInstance().format(num);
    }

    /**
     * A phone number with its middle four digits starred: "13812345678" gives "138****5678".
     */
    public static String xingPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String format(int num, int scale, boolean billion, boolean noZero) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        int unit = R.string.thousand_txt;
        double value = num / 10000d;
        if (billion && num >= 100000000) {
            unit = R.string.billion_txt;
            value = num / 100000000d;
        }
        BigDecimal bd = BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP);
        String text = noZero ? bd.stripTrailingZeros().toPlainString() : bd.toPlainString();
        return text + CntCenteApp.getInstance().getString(unit);
    }
}
