/*
 * Holds the app-wide unread badge state: login and sign-up flags plus six unread counters. One
 * shared instance is reached through getInstance, so every caller reads and writes the same
 * fields, and nothing here synchronises them. clearNum zeroes the counters but leaves both flags
 * as they are.
 */
package com.privilin.etherealsoundelderly.event;

/**
 * 处理未读红点逻辑
 */
public class RedPointEvent {
    /**
     * Holder idiom: the JVM creates the instance only when getInstance first touches this class,
     * and class initialisation makes that creation happen once.
     */
    private static class RedPointEventHolder {
        private static final RedPointEvent instance = new RedPointEvent();
    }

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private RedPointEvent() {
    }

    public static RedPointEvent getInstance() {
        return RedPointEventHolder.instance;
    }

    private boolean isLogin = false;
    private boolean signUpSuccess = false;//注册回调

    public boolean isSignUpSuccess() {
        return signUpSuccess;
    }

    public void setSignUpSuccess(boolean signUpSuccess) {
        this.signUpSuccess = signUpSuccess;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    private int eventNum = 0;//专题通知
    private int msgNum = 0;//消息通知

    public boolean isLogin() {
        return isLogin;
    }


    public void setLogin(boolean login) {
        isLogin = login;
    }

    private int favouriteNum = 0;
    private int privateMsgNum = 0;
    private int commentMsgNum = 0;
    private int noticeMsgNum = 0;

    public int getFavouriteNum() {
        return favouriteNum;
    }

    public void setFavouriteNum(int favouriteNum) {
        this.favouriteNum = favouriteNum;
    }


    public int getPrivateMsgNum() {
        return privateMsgNum;
    }

    public void setPrivateMsgNum(int privateMsgNum) {
        this.privateMsgNum = privateMsgNum;
    }

    public int getCommentMsgNum() {
        return commentMsgNum;
    }

    public void setCommentMsgNum(int commentMsgNum) {
        this.commentMsgNum = commentMsgNum;
    }

    public int getNoticeMsgNum() {
        return noticeMsgNum;
    }

    public void setNoticeMsgNum(int noticeMsgNum) {
        this.noticeMsgNum = noticeMsgNum;
    }

    /**
     * Lists the login flag and all six counters; signUpSuccess is not included.
     */
    @Override
    public String toString() {
        return "RedPointEvent{" +
                "isLogin=" + isLogin +
                ", privateMsgNum=" + privateMsgNum +
                ", commentMsgNum=" + commentMsgNum +
                ", noticeMsgNum=" + noticeMsgNum +
                ", favouriteNum=" + favouriteNum +
                ", msgNum=" + msgNum +
                ", eventNum=" + eventNum +
                '}';
    }

    /**
     * Resets the six counters to zero; for example, msgNum 3 and eventNum 1 both read 0
     * afterwards. isLogin and signUpSuccess keep their values.
     */
    public void clearNum() {
        commentMsgNum = 0;
        noticeMsgNum = 0;
        privateMsgNum = 0;
        favouriteNum = 0;
        msgNum = 0;
        eventNum = 0;
    }

}
