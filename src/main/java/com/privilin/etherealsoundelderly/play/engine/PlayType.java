/*
 * Integer play-type constants, plus one helper that turns a module relation type string into a
 * play type.
 */
package com.privilin.etherealsoundelderly.play.engine;

public class PlayType {

    public static final int PlAY_SONG_ITEM = 0;
    public static final int PlAY_RADIO_LIVE = 1;              //直播轮播单个直播item
    public static final int PlAY_RADIO_PROGRAM = 2;           //直播节目
    public static final int PlAY_RADIO_COLUMN_LIVE = 3;       //直播列表直播
    public static final int PlAY_RADIO_LIVE_ROOM = 4;       //直播间直播
    public static final int PLAY_ARTICLE=5;                 //文章
    /**
     * The album constants reuse the values 2 and 3 of the radio group, so a value alone does not
     * tell which group it came from. The list constants use the distinct values 2448 to 2450.
     */
    public static final int PLAY_ALBUM_SINGLE_CHAPTER = 2;   //专辑单章节直接播放
    public static final int PLAY_ALBUM_DEFAUL = 1;           //播放列表专辑默认播放
    public static final int PLAY_ALBUM_DOWNLOADED_LIST = 3;   //专辑下载播放

    public static final int PLAY_ALBUM_LIST = 2448;   //专辑列表播放
    public static final int PLAY_RADIO_LIST = 2449;   //直播列表播放
    public static final int PLAY_ARTICLE_LIST = 2450;  //文章列表播放
    /**
     * 转播放类型
     *
     * @param moduleRelationType
     * @param type
     * @return
     */
    public static int convert2PlayType(String moduleRelationType, int type) {

        // Only type 1 parses moduleRelationType; every other type yields 0. For example, ("3", 1)
        // gives 3, ("3", 2) gives 0, and a non-numeric ("x", 1) prints the error and gives 0.
        int newType = 0;
        if (type == 1) {
            try {
                newType = Integer.valueOf(moduleRelationType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newType;
    }


}
