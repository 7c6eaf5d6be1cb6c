package cn.soltetro.utils;

/**
 * Mainland China mobile numbers: 11 digits, starting 13 to 19.
 */
public class PhoneUtils {
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
