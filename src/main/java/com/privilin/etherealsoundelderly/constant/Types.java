/*
 * Collects the codes the app compares against: channel codes kept as strings, list and grid view
 * types as ints, and three nested groups for layout codes, adapter item types and extended layout
 * keys. Nothing here is computed or mutable, and every member is a compile-time constant, so the
 * values are inlined into callers. Numbers repeat across groups. For example, 7 is both
 * TYPE_GRID_RADIO and Layout.ANCHOR_H_SCROLL, so a value only has meaning next to the group it is
 * checked against.
 */
package com.privilin.etherealsoundelderly.constant;

public class Types {
    /**
     * Channel codes are strings, so they must be compared with equals rather than ==; the codes
     * are not in order and leave gaps.
     */
    public static final String CHANNEL_RADIO = "5";
    public static final String CHANNEL_ALBUM = "6";
    public static final String CHANNEL_EVNET = "3";
    public static final String CHANNEL_ANCHOR_DYNAMIC = "9";
    public static final String CHANNEL_VIDEO = "8";
    public static final String CHANNEL_ANCHOR = "10";
    public static final String CHANNEL_SONG = "12";
    public static final String CHANNEL_COLUMN = "18";
    public static final String CHANNEL_VIDEO_COLLECTION = "16";
    public static final String CHANNEL_NEWS = "91";
    public static final String CHANNEL_ALBUM_COLLECTION = "62";
    /**
     * Same -1 as TYPE_BLANK, but as a string so it fits among the string channel codes.
     */
    public static final String BLANK = "-1";
    /**
     * A string code, unlike the int view types around it.
     */
    public static final String TYPE_COLUMN_3X1_2 = "100";
    public static final int TYPE_COLUMN_LIVE = 14;
    public static final int TYPE_COLUMN_LIVE_ = 17;

    public static final String UGC = "61";

    public static final int NUM_TYPE = 1000;

    /**
     * The grid and image types below interleave with these list numbers rather than following
     * them: 2, 3 and 4 sit between TYPE_LIST_COMMON and TYPE_LIST_VIDEO.
     */
    public static final int TYPE_LIST_COMMON = 1;
    public static final int TYPE_LIST_VIDEO = 5;
    public static final int TYPE_LIST_RADIO = 6;
    public static final int TYPE_LIST_DYNAMIC = 10;

    public static final int TYPE_GRID_THREE = 0;
    public static final int TYPE_GRID_TWO = 3;
    public static final int TYPE_IMAGE_SINGLE = 2;
    public static final int TYPE_IMAGE_BLOCK = 15;
    public static final int TYPE_GRID_THREE_ROUND = 4;
    public static final int TYPE_GRID_RADIO = 7;
    public static final int TYPE_GRID_THREE_ANCHOR_SQUARE = 8;
    public static final int TYPE_GRID_THREE_ANCHOR_ROUND = 9;
    public static final int TYPE_SHORT_AUDIO = 13;
    public static final int TYPE_GRID_RADIO_THREE = 11;
    public static final int TYPE_GRID_RADIO_FOUR = 12;

    /**
     * Negative values keep the load-more and blank rows apart from every non-negative view type in
     * this class.
     */
    public static final int TYPE_LOADMORE = -2;
    public static final int TYPE_BLANK = -1;

    public class Layout {
        public static final int ANCHOR_H_SCROLL2 = 6;
        public static final int ANCHOR_H_SCROLL = 7;
        public static final int ALBUM_BLACK_BG = 8;
        public static final int ALBUM_BIG_1X1 = 9;
        public static final int ALBUMS_H_SCROLL = 10;
        public static final int ALBUM_2X3_FUR = 11;
        public static final int COLUMN_3x1 = 12;
    }


    /**
     * Item types run without gaps from 18 to 35, above every top-level view type except NUM_TYPE,
     * so they do not collide with those codes.
     */
    public class ItemType {
        public static final int ITEM_ALBUM_BLACK_BG = 18;
        public static final int ITEM_ALBUM_BIG_1X1 = 19;
        public static final int ITEM_ANCHOR_H_SCROLL = 20;
        public static final int ITEM_ANCHOR_H_SCROLL_CARD = 21;
        public static final int ITEM_ALBUM_2X3_FUR = 22;
        public static final int ITEM_ALBUMS_H_SCROLL = 23;
        public static final int ITEM_COLUMN_3X1 = 24;
        public static final int ITEM_COLUMN_3X1_2 = 25;
        public static final int ITEM_COLUMN_1_3 = 26;
        public static final int ITEM_ALBUM_COL_1_1_1BIG = 27;
        public static final int ITEM_ALBUM_1_1_1BIG = 28;
        public static final int ITEM_COLUMN_1_2 = 29;
        public static final int ITEM_ALBUM_H_SCROLL = 30;
        public static final int ITEM_SONGCOL_H_SCROLL = 31;
        public static final int ITEM_LIVE_ROOM = 32;
        public static final int ITEM_AD_HEIGHT = 33;
        public static final int ITEM_AD_SHORT = 34;
        public static final int ITEM_TYPE_NEWS=35;



    }

    /**
     * String keys rather than numbers, so they are matched with equals, unlike the int groups
     * above.
     */
    public class ExLayout {
        public static final String EX_AD_HEIGHT = "tonglan_79";
        public static final String EX_AD_SHORT = "tonglan_80";
        public static final String EX_ALBUM_1X2PLUS = "album_1_3_1plus2";
        public static final String EX_ALBUM_1X3PLUS = "album_1_4_1plus3";
        public static final String EX_ALBUM_1_1_1BIG = "album_1_1_1big";
        public static final String EX_ALBUM_COL_1_1_1BIG = "albumcol_1_1_1big";
        public static final String EX_ALBUM_H_SCROLL = "album_1_5_1bannerslide";
        public static final String EX_SONGCOL_H_SCROLL = "songcol_1_1_1big";
        public static final String EX_LIVE_ROOM = "roomcol_1_1_1big";
    }

}
