/*
 * String constants that name which password or account input is being entered: old or new password
 * when changing, password at registration, new account, or a reset after a forgotten password.
 */
package com.privilin.etherealsoundelderly.utils;

public class PwdType {
    public static final String TAG = "PwdType";

    /**
     * 原密码(修改密码的旧密码)
     */
    public static final String TYPE_MODIFY_OLD = "TYPE_MODIFY_OLD";//原密码
    /**
     * 新密码(修改密码的新密码)
     */

    public static final String TYPE_MODIFY_NEW = "TYPE_MODIFY_NEW";//新密码
    /**
     * 新密码(注册时的密码)
     */

    public static final String TYPE_NEW_PWD = "TYPE_NEW_PWD";
    /**
     * 新账号
     */

    public static final String TYPE_NEW_ACCOUNT = "TYPE_NEW_ACCOUNT";//新账号
    /**
     * 忘记密码的重置密码
     */
    public static final String TYPE_FORGET_RESET = "TYPE_FORGET_RESET";
}
