/*
 * String and text-field helpers: emptiness and equality checks that treat "null" and "(null)" as
 * empty, a character count where any char above 0xff weighs 2, and percent-encoding of such chars.
 * getCharCount and getSubString share that weighting, and limitEditLength uses both to trim an
 * EditText. limitEditLengthToastOnce and showRemainsLength attach TextWatchers that trim by plain
 * char length or show a counter. The number formatters parse a string, fall back to 0 on bad
 * input, and shorten large values with a "W" suffix after dividing by 10000.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.privilin.library.util.YToast;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    private static boolean showToast = true;

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Null, "", "null" and "(null)" all count as empty, so two empties are equal:
     * stringsEquals(null, "null") is true, while stringsEquals("null", "a") is false.
     */
    public static boolean stringsEquals(String a, String b) {
        if (!isNotEmpty(a) && !isNotEmpty(b)) return true;
        return isNotEmpty(a) ? a.equals(b) : false;
    }

    public static boolean isNotEmpty(String str) {
        // A literal "null" or "(null)" is treated as empty, unlike isEmpty, which only checks for
        // null or zero length.
        return null != str && str.length() > 0 && !"".equals(str) && !"null".equals(str) && !"(null)".equals(str);
    }

    public static String formatNowYMD(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static boolean isHave(String s, String t) {
        // Both arguments must be non-null; the length check returns false early when t cannot fit
        // inside s.
        if (s.length() < t.length()) return false;
        else return s.contains(t);
    }

    /**
     * 将中文转成utf-8格式
     */
    public static String url2uft8(String cs) {
        if (cs == null) return "";
        String s = "";
        try {
            for (int i = 0; i < cs.length(); i++) {
                // A surrogate pair is encoded as one unit so the encoder sees the whole code
                // point, and i skips its low half; chars up to 0xff are copied unencoded.
                if (Character.isHighSurrogate(cs.charAt(i)) && i + 1 < cs.length() && Character.isLowSurrogate(cs.charAt(i + 1))) {
                    s = s + URLEncoder.encode(cs.substring(i, i + 2), "UTF-8");
                    i++;
                } else if (cs.charAt(i) > 0xff) s = s + URLEncoder.encode(cs.charAt(i) + "", "UTF-8");
                else s = s + cs.charAt(i);
            }
            return s;
        } catch (UnsupportedEncodingException e) {
            // On this exception the whole result is "", not the part built so far.
            return "";
        }
    }

    public static boolean bPassword(String s) {
        if (TextUtils.isEmpty(s)) return false;
        // Accepts 6 to 20 chars, and every char must be at most 0xff, so any wider char fails.
        if (s.length() < 6 || s.length() > 20) return false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0xff) return false;
        }
        return true;
    }

    /**
     * 计算字符串有多少汉字或字符
     */
    public static int getCharCount(String cs) {
        if (cs == null) return 0;
        int l = 0;
        for (int i = 0; i < cs.length(); i++) {
            // Each char above 0xff counts 2 and the rest count 1, so "ab中" gives 4.
            if (cs.charAt(i) > 0xff) l = l + 2;
            else l++;
        }
        return l;
    }

    /**
     * 从1截取到n，兼容下汉字
     */
    public static String getSubString(String cs, int len) {
        if (cs == null) return "";
        String s = "";
        int l = 0;
        for (int i = 0; i < cs.length(); i++) {
            if (cs.charAt(i) > 0xff) l = l + 2;
            else l++;
            // The char that makes the weighted count reach len is dropped, so the result weighs
            // less than len: getSubString("abc中", 5) stops at 中 (count 5) and returns "abc".
            if (l >= len) break;
            else s = s + cs.charAt(i);
        }
        return s;
    }

    public static void limitEditLength(Context ctx, EditText editText, int max, String teatDes) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int existSum = getCharCount(editText.getText().toString());
                if (existSum > max) {
                    // Passing max + 1 keeps text weighing at most max: with max 10, "abcdefghi中"
                    // (11) becomes "abcdefghi" (9).
                    String sub = getSubString(editText.getText().toString(), max + 1);
                    // setText fires this watcher again; the trimmed text is within max, so the
                    // second pass does nothing.
                    editText.setText(sub);
                    editText.setSelection(editText.getText().length());
                    if (!TextUtils.isEmpty(teatDes)) {
                        // showToast is static; limitEditLengthToastOnce keeps its own flag for each
                        // field, so a field using that method does not silence this toast.
                        if (showToast)
                            YToast.shortToast(ctx, teatDes);
                    }
                }
            }
        });
    }

    public static void limitEditLengthToastOnce(Context ctx, EditText editText, int max, String teatDes) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private boolean showToast = true;

            @Override
            public void afterTextChanged(Editable editable) {
                // Plain char length is used here, not the weighted count of getCharCount, so a
                // wide char counts 1.
                int existSum = editText.getText().length();
                if (existSum > max) {
                    String sub = editText.getText().toString().substring(0, max);
                    editText.setText(sub);
                    editText.setSelection(editText.getText().length());
                    if (!TextUtils.isEmpty(teatDes)) {
                        // The flag belongs to this watcher: with max 5, the first overflow trims
                        // and toasts, later overflows trim silently, and it re-arms once the
                        // length drops below 5.
                        if (showToast)
                            YToast.shortToast(ctx, teatDes);
                        showToast = false;
                    }
                } else if (existSum < max) {
                    showToast = true;
                }
            }
        });
    }

    public static void showRemainsLength(TextView editText, TextView showView, int max, int style) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int existSum = editText.getText().length();
                // Style 0 shows used/max such as "3/10"; any other style shows what remains, "7".
                // The view updates only after the first text change.
                if (style == 0) {
                    String text = existSum + "/" + max;
                    showView.setText(text);
                } else {
                    String text = String.valueOf(max - existSum);
                    showView.setText(text);
                }
            }
        });
    }


    public static String formatNumber(String score) {
        if (score == null) return "";
        DecimalFormat df;
        if (score.indexOf(".") > 0) { //有小数位
            // The decimal places follow the digits after the dot in the input: "1234.5" gives
            // "1,234.5" and "1234.567" gives "1,234.57". A dot at index 0 counts as no decimals.
            if (score.length() - score.indexOf(".") - 1 == 0) { //小数点后无数字
                df = new DecimalFormat("###,##0.");
            } else if (score.length() - score.indexOf(".") - 1 == 1) { //一位小数
                df = new DecimalFormat("###,##0.0");
            } else { //两位小数
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        // Input that does not parse is formatted as 0 using the chosen pattern.
        try { //防止不规范的数据
            number = Double.parseDouble(score);
        } catch (Exception e) {
        }

        return df.format(number);
    }

    public static String formatMoney(String score) {
        if (score == null) return "";
        DecimalFormat df = new DecimalFormat("###,##0.00");
        double number = 0.0;
        try { //防止不规范的数据
            number = Double.parseDouble(score);
        } catch (Exception e) {
        }
        // From 1,000,000 up the value is shown in units of 10000: 2500000 gives "250.00W". Below
        // that, 1234.5 gives "1,234.50".
        if (number >= 1000000) {
            String s = df.format(number / 10000);
            return s + "W";
        } else { // 小于100W
            return df.format(number);
        }
    }

    /**
     * 处理小数-四舍五入
     */
    public static String formatDouble(String number) {
        if (number == null) return "0";
        else {
            final int SCALE = 2;  //保留小数位数
            // The BigDecimal constructor throws NumberFormatException on text that is not a
            // number, since there is no catch here.
            BigDecimal bigDecimal = new BigDecimal(number).setScale(SCALE, BigDecimal.ROUND_HALF_UP);
            DecimalFormat df_1 = new DecimalFormat("###,##0.0");
            DecimalFormat df_2 = new DecimalFormat("#.0");
            double groupsnumber = bigDecimal.doubleValue();
            // Rounded to two places first, then 12345 becomes 1.2345 and is shown as "1.2W".
            if (groupsnumber >= 10000) //组数大于万的计做万
            {
                return df_2.format(groupsnumber / 10000) + "W";
            } else {
                String s = df_1.format(groupsnumber);
                // Below 10000 one decimal is kept, so 12.0 shows as "12" and 1234.56 as "1,234.6".
                if (s.endsWith(".0"))
                    return s.replace(".0", "");
                else
                    return s;
            }
        }
    }

    public static String formatScore(String score) {
        if (score == null) return "";
        DecimalFormat df = new DecimalFormat("###,##0");
        double number = 0.0;
        try { //防止不规范的数据
            number = Double.parseDouble(score);
        } catch (Exception e) {
        }
        // Uses the absolute value, so negative scores are shortened too: -2345678 gives "-235W".
        // Smaller values are rounded to whole numbers, 1234.7 giving "1,235".
        if (Math.abs(number) >= 1000000) {
            return df.format(number / 10000) + "W";
        } else { // 小于100W
            return df.format(number);
        }
    }

    public static boolean isDouble(String number) {
        boolean result;
        try {
            // A null argument makes parseDouble throw as well, so null gives false and prints a
            // stack trace.
            Double.parseDouble(number);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static boolean isFree(String price) {
        // Only these three spellings of zero, null and "" count as free; "0.000" does not.
        return ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price) || isEmpty(price));
    }


}
