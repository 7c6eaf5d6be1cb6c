/*
 * Appends an OSS image-style query for a fixed width to image URLs that end in ".jpg". Null, empty
 * and other URLs come back unchanged. For example, getW690("a/b.jpg") returns
 * "a/b.jpg?x-oss-process=style/w690". Because the URL has to end in ".jpg", it cannot already
 * carry a query, which is why joining with "?" works.
 */
package com.privilin.etherealsoundelderly.utils;

import android.text.TextUtils;

/**
 * 本类描述：图片裁剪工具类
 * 对 .jpg 地址追加 OSS 样式参数，如 style/w210
 */
public class PicUrlUtils {


    private static final String W690 = "x-oss-process=style/w690";

    private static final String W330 = "x-oss-process=style/w330";

    private static final String W210 = "x-oss-process=style/w210";

    private static final String W250 = "x-oss-process=style/w250";


    public static String getW690(String url) {

        if (checkSupport(url)) {
            url = url + "?" + W690;
        }

        return url;

    }

    public static String getW330(String url) {
        if (checkSupport(url)) {
            url = url + "?" + W330;
        }

        return url;
    }

    public static String getW210(String url) {
        if (checkSupport(url)) {
            url = url + "?" + W210;
        }

        return url;
    }

    public static String getW250(String url) {
        if (checkSupport(url)) {
            url = url + "?" + W250;
        }

        return url;
    }

    /**
     * The check is case-sensitive, so ".JPG", ".jpeg" and ".png" URLs are left unstyled.
     */
    private static boolean checkSupport(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".jpg")) {
                return true;
            }
        }

        return false;
    }

}
