/*
 * Defines three enums that give kinds of objects, page areas and user actions fixed integer codes,
 * and each one prints its code as its string form.
 */
package com.privilin.etherealsoundelderly.user;

public class AppUserRecord {

    /**
     * The codes skip values and are not in ascending order here (QA 32 comes before REPLY 27), so
     * ordinal() and getType() differ for every constant, and only getType() or toString() gives
     * the code.
     */
    public enum ObjType {

        ALBUM(3),
        SONG(4),
        EVENT(5),
        IMG_TEXT(6),
        LIVE(7),
        LIVE_COLUMN(8),
        LIVE_PROGRAM(9),
        VIDEO_LIVE(10),
        VIDEO_MEDIA(11),
        ANCHOR(12),
        MARKET(18),
        WEB(20),
        FM(21),
        QA(32),
        REPLY(27),
        SHORTAUDIO(34),
        LISTENTV(43),
        QMD(48),
        MSHOP(60),
        IMG(61),
        ALBUM_COLLECTION(62),
        SONG_COLLECTION(63),
        NEW_FM(65), // 电台
        READER(66), // 朗读者
        GUESS_TAG(67); // 猜标签

        private int type;

        ObjType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Changes the code held by this constant. An enum constant is a single shared instance, so
         * the new value shows in getType and toString for every use of that constant for the rest
         * of the process.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the numeric code, not the constant name. For example, ALBUM prints as 3 and
         * ActionType.PLAY_END prints as 220, while name() still gives the constant name.
         */
        @Override
        public String toString() {
            return String.valueOf(type);
        }

    }

    /**
     * AreaType and ActionType have no getter, so their codes can be read only through toString.
     */
    public enum AreaType {

        PLATE(301),
        VIDEO(302),
        FUNCTION_CIRCLE(303),
        BANNER(304);
        private int type;

        AreaType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }

    public enum ActionType {

        LOOK(201), // 浏览
        VOTE(202), // 投票
        PRAISE(203), // 点赞
        COMMENT(204), // 评论
        PLAY(205), // 播放、朗读、直播
        SHARE(206), // 分享
        FACE(207), // 脸谱
        FOLLOW(208), // 关注
        REWARD(209), // 打赏
        PLAY_END(220); // 听完

        private int type;

        ActionType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }
}
