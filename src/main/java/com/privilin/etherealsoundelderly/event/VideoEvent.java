/*
 * Carries a single int event code for video handling. The codes are grouped by hundreds: 1xx
 * screen orientation, 2xx controller visibility, 3xx playback state and 4xx parse click.
 */
package com.privilin.etherealsoundelderly.event;

/**
 * 视频消息处理event
 */
public class VideoEvent {

    //横竖屏切换
    /**
     * event为101的时候切换到竖屏
     */
    public static final int VIDEO_SCREEN_NORMAL = 101;
    /**
     * event为102的时候 切换到全屏
     */
    public static final int VIDEO_SCREEN_FULL = 102;


    //视频的控制器show或者hide
    /**
     * event为VIDEO_CONTROLLER_HIDE 时 控制器隐藏
     */
    public static final int VIDEO_CONTROLLER_HIDE = 201;
    /**
     * event为VIDEO_CONTROLLER_SHOW 时 控制器显示
     */
    public static final int VIDEO_CONTROLLER_SHOW = 202;


    //视频的暂停、播放、回复播放等操作
    public static final int VIDEO_PAUSE = 301;//暂停播放
    public static final int VIDEO_REPLY_PAUSE = 302;//回复手动暂停的状态
    public static final int VIDEO_PLAY = 303;//开始播放
    public static final int VIDEO_REPLY_COMPLETE = 304;//回复播放完成的状态


    /**
     * 解析点击事件
     */
    public static final int PARSE_CLICK = 401;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * Defaults to 0, which matches none of the constants, so a receiver switching on it treats an
     * unset event as no known action.
     */
    private int event;
}
