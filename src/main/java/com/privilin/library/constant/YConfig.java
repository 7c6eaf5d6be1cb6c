/*
 * Shared static configuration plus helpers for signing requests. BaseApp fills the OSS and header
 * fields at startup. getSignToken sorts the parameters by key, joins them as key=value& pairs,
 * appends key= and the secret, and returns the uppercase hex MD5 of that text. removeMapEmptyValue
 * strips entries whose value is null or empty.
 */
package com.privilin.library.constant;

import com.privilin.library.util.YLog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YConfig {
    public static boolean openOssSupport;
    public static String ossPrefix = "";
    public static String ossPrefix2 = "";
    public static HashMap<String,String> headerMap = new HashMap<>();

    public static final String PLATFORM_NAME = "Android";
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";


    /**
     * 生成 签名
     */
    public static String getSignToken(Map<String, String> signMap, String keySercet) {
        // Any exception, for example from a null key hit during the sort, gives an empty string
        // instead of reaching the caller.
        try {
            Set<Map.Entry<String, String>> set = signMap.entrySet();
            // 通过ArrayList构造函数把map.entrySet()转换成list
            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(set);
            // 通过比较器实现比较排序
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> mapping1, Map.Entry<String, String> mapping2) {
                    return mapping1.getKey().toString().compareTo(mapping2.getKey());
                }
            });
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> mapping : list) {
                if (mapping.getKey() == null && mapping.getKey() == "") {
                    continue;
                }
                // Example: {b=2, a=1} with secret s builds a=1&b=2&key=s, and that text is then
                // hashed.
                sb.append((mapping.getKey() + "=" + mapping.getValue()) + "&");
            }
            YLog.d("--- sb " + sb.toString());
            sb.append("key=" + keySercet);
            String sign = getMD5Value(sb.toString());
            return sign;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encodes with the platform default charset and returns 32 uppercase hex characters for the
     * 16-byte digest, or null if hashing throws.
     */
    public final static String getMD5Value(String inStr) {
        char[] k = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = inStr.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char[] str = new char[j * 2];
            int m = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte becomes two digits, high nibble first. For byte 0xAF (-81), the byte
                // widens to 0xFFFFFFAF, and >>>4 then &0xf gives 0xA, so 'A'. The low nibble gives
                // 'F'.
                str[m++] = k[byte0 >>> 4 & 0xf];
                str[m++] = k[byte0 & 0xf];
            }
            String s = new String(str);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //去除 map中空的数值
    public static Map<String, String> removeMapEmptyValue(Map<String, String> map){
             // Keys are collected first and removed after the loop, because removing from the map
             // while iterating its keySet would throw ConcurrentModificationException.
             Iterator<String> iter = map.keySet().iterator();
             ArrayList<String> list = new ArrayList<>();
             while (iter.hasNext()) {
                 String key = iter.next();
                 if (map.get(key) != null && !"".equals(map.get(key))){
                     continue;
                 }
                 list.add(key);
             }
             for (String k:list) {
                 map.remove(k);
             }
             // The map passed in is changed in place and returned as is.
             return map;
    }


}
