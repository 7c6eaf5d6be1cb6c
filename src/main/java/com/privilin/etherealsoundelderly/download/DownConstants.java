/*
 * Integer codes for a download task's state, stored on each task and compared throughout the
 * download service.
 */
package com.privilin.etherealsoundelderly.download;

public class DownConstants {
    //未开始
    public static final int NOTEXIST = 0;
    //加载中
    public static final int LOADING = 1;
    //等待中
    public static final int WAITING = 2;
    //暂停中
    public static final int PAUSED = 3;
    //下载完成
    public static final int COMPLETE = 4;
    //下载失败
    public static final int FAIL = 5;
}
