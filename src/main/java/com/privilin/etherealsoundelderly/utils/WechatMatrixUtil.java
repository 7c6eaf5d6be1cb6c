/*
 * Adds app and user parameters to a URL. For a logged-in user, the user ID is AES-encrypted with a
 * key taken from the MD5 of today's date, then Base64- and URL-encoded. The resulting userid value
 * is also stored in Constants.WX_JUZHEN_USERID.
 */
package com.privilin.etherealsoundelderly.utils;

import android.util.Base64;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.util.CryptUtil;
import com.privilin.library.util.DateUtil;
import com.privilin.library.util.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WechatMatrixUtil {
    public static String getWeChatMatrix(String urlStr) {
        YLog.i("微信矩阵原始url = " + urlStr);
        // The date string feeds the key, so the key changes with each calendar day.
        String date = DateUtil.getNowDateStr("ddMMyyyy");
        String md5_date = MD5Util.MD5(date);
        String microHall = "";
        if (md5_date != null) {
            // Characters 8 to 23 of the digest string, 16 in all, become the AES key. If MD5
            // returns null, the key stays empty.
            microHall = md5_date.substring(8, 24);
        }
        String appName = "CCYT".toLowerCase();
        if (appName.equals("ltyt")) {
            appName="xlyt";
        }
        String userIdEncodeUrl;
        if (UserManager.getInstance().isLogin()) {
            String userId = UserManager.getInstance().getUserId();
            String nickName = UserManager.getInstance().getNickName();
            // NO_WRAP keeps line breaks out of the value; URL-encoding then escapes Base64's '+',
            // '/' and '='.
            String cipherText = Base64.encodeToString(CryptUtil.aesEncrypt(userId.getBytes(), microHall.getBytes()), Base64.NO_WRAP);
            try {
                cipherText = URLEncoder.encode(cipherText, "utf-8");
                if (nickName != null) {
                    nickName = URLEncoder.encode(nickName, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Parameters are added with '&', so urlStr is expected to carry a query part already.
            userIdEncodeUrl = urlStr + "&app=" + appName + "&userid=" + cipherText + "&username=" + nickName;
            Constants.WX_JUZHEN_USERID = cipherText;
        } else {
            // Logged-out users get userid -1 and require_applogin=1 instead of an encrypted ID.
            userIdEncodeUrl = urlStr + "&app=" + appName + "&userid=-1&require_applogin=1";
            Constants.WX_JUZHEN_USERID = "-1";
        }
        YLog.i("微信矩阵加密后url = " + userIdEncodeUrl);
        return userIdEncodeUrl;
    }
}
