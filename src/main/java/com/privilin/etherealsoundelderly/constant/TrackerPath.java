/*
 * Holds mutable static fields that act as global state for the current screen, page and content
 * ids; any code may read or overwrite them at any time.
 */
package com.privilin.etherealsoundelderly.constant;

public class TrackerPath {
    public static String columnId;
    public static String programId;
    public static String recordId;
    public static String videoWebChannel = "";
    public static final int MINE = 0;
    public static final int CHOICENESS = 1;
    public static final int RADIO = 2;
    public static final int CLASSIFY = 3;
    public static final int LIVE = 4;
    public static final int SEARCH = 5;

    /**
     * Starts at MINE (0); the six constants above cover 0 to 5.
     */
    public static int WHERE = 0;

    public static String LEVEL_NAME = "";
    public static String POSITION_NAME = "";
    public static String PAGE_NAME = "";
    public static String COMMENT_EVENT_NAME = "-";

    public static boolean isFromLiveRoom;

}
