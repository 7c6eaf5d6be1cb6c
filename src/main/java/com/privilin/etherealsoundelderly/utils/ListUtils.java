/*
 * Null-safe list helpers: isValid treats null and empty lists alike, mergeList appends unseen
 * items, and isValidIndex checks bounds.
 */
package com.privilin.etherealsoundelderly.utils;

import java.util.List;

/**
 * 本类描述：List工具类
 */

public class ListUtils {
    public static <T> boolean isValid(List<T> list) {
        return list != null && !list.isEmpty();
    }

    public static <T> void mergeList(List<T> srcListData, List<T> newListData) {
        //这里判断条件是newListData，是要操作的对象。
        if (!isValid(newListData)) {
            return;
        }
        for (int i = 0; i < newListData.size(); i++) {
            // contains uses equals. An item repeated in newListData is added only once, because
            // the earlier copy is already in srcListData. A null srcListData adds nothing.
            if (srcListData != null && !srcListData.contains(newListData.get(i))) {
                srcListData.add(newListData.get(i));
            }
        }
    }

    public static boolean isValidIndex(List list, int index) {
        return isValid(list) && index >= 0 && index < list.size();
    }
}
