/*
 * Integer codes for the player's playback modes, which StopPlayManager compares against the
 * player's current mode.
 */
package com.privilin.etherealsoundelderly.play;

public class PlayMode
{
    public final static int PLAY_MODE_ORDER  = 0;             // 顺序
    public final static int PLAY_MODE_CYCLE  = 1;             // 单时继续
    public final static int PLAY_MODE_LIST_CYCLE = 2;           // 列表循环
    public final static int PLAY_MODE_RANDOM = 3;             // 随机播放

}
