package com.privilin.etherealsoundelderly.constant;

public class NoticeConstant {
    /** Broadcast action of the playback notification's buttons. */
    public static final String INTENT_ACTION = "com.privilin.etherealsoundelderly.NOTICE_PLAY";
}
