/*
 * Builds request parameter maps: the optional Action fills a new HashMap, and for MapType.SIGN
 * every value is then replaced by its AES-encrypted form via CryptUtil; NORMAL returns the map as
 * filled.
 */
package com.privilin.library.net;

import com.privilin.library.util.CryptUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求参数规则统一管理
 **/
public class HttpMap {

    public static HashMap<String, String> getMap(MapType mapType, Action action) {
        HashMap<String, String> map = new HashMap<>();
        if (action != null) {
            action.addParams(map);
        }
        switch (mapType) {
            case SIGN:
                Set<Map.Entry<String, String>> entrys = map.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    // Replacing the value of a key that is already present is not a structural
                    // change, so calling put while iterating the entry set does not throw
                    // ConcurrentModificationException.
                    map.put(entry.getKey(), CryptUtil.aesEncryptParameter(entry.getValue()));
                }
                break;
            default:
                break;
        }
        return map;
    }


    public static HashMap<String, String> getMap(Action action) {
        return getMap(MapType.NORMAL, action);
    }

    public static HashMap<String, String> getMap(MapType mapType) {
        return getMap(mapType, null);
    }

    public static HashMap<String, String> getMap() {
        return getMap(MapType.NORMAL, null);
    }

    public interface Action {
        void addParams(HashMap<String, String> map);
    }

    public enum MapType {
        NORMAL, SIGN
    }

}
