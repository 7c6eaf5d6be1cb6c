/*
 * Computes the next or previous play index for a play mode. Mode 2 wraps around the list ends,
 * mode 3 picks a random index, and any other mode steps in order, returning -1 past either end.
 */
package com.privilin.etherealsoundelderly.play.engine;

import java.util.List;
import java.util.Random;

public class ListSwitchUtils {


    /**
     * 获取下一个播放的索引
     * @param list
     * @param mPlayIndex
     * @param playmode
     * @return
     */
    public static int getNext(List list, int mPlayIndex, int playmode) {
        //文件数量
        int taskSize = list.size() - 1;
        int index = mPlayIndex;
        switch (playmode) {
            case 2://列表循环
                if (index < taskSize) {
                    return mPlayIndex + 1;
                } else {
                    return 0;
                }
            // Nudges a draw that equals the current index forward. For example, with 3 items and
            // index 2, a draw of 2 becomes 3 and the modulo turns it into 0. An empty list makes
            // nextInt throw.
            case 3://随机播放
                Random random = new Random();
                int p = random.nextInt(list.size());
                if (p == mPlayIndex) {
                    p++;
                }
                return p % list.size();
            default://顺序播放
                if (index < taskSize) {
                    return mPlayIndex + 1;
                }
                break;
        }
        return -1;
    }

    public static int getPrevious(List list, int mPlayIndex, int playmode) {
        //文件数量
        int taskSize = list.size();
        int index = mPlayIndex;
        switch (playmode) {
            case 2://列表循环
                if (index > 0) {
                    return mPlayIndex - 1;
                } else {
                    return taskSize - 1;
                }
            case 3://随机播放

                Random random = new Random();
                int p = random.nextInt(list.size());

                if (p == mPlayIndex) {
                    // With index 0, a draw of 0 becomes -1, and the wrap gives (-1 % 3 + 3) % 3 =
                    // 2 for a 3-item list.
                    p--;
                }
                // 向前偏移可能为负数，需回绕到列表范围内
                return (p % list.size() + list.size()) % list.size();
            default://顺序播放
                if (index > 0) {
                    return mPlayIndex - 1;
                }
                break;
        }
        return -1;
    }


}
