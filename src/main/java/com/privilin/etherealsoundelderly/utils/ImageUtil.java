package com.privilin.etherealsoundelderly.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ImageUtil {

    /**
     * A picture a web page hands over as Base64 (with or without a "data:image/…;base64,"
     * prefix); null when it is not one.
     */
    public static Bitmap convertStr2Bitmaph5(String imageStr) {
        if (imageStr == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(imageStr.substring(imageStr.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
