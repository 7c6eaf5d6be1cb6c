/*
 * Serializable data holder that adds an expiry code, an expiry end text and a nested UserLevelInfo
 * to whatever BaseBean already carries.
 */
package com.privilin.library.base;

import java.io.Serializable;

/**
 *  App全局的 数据BaseBean
 */
public class AppBaseBean extends BaseBean implements Serializable {
    private int expire;
    private String expireEnd;

    private UserLevelInfo userLevelInfo;



    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    /**
     * True only when expire equals 1; any other code, including the unset default 0, gives false.
     */
    public boolean isPublicOver(){
        return expire == 1;
    }

    public String getExpireEnd() {
        return expireEnd;
    }

    public void setExpireEnd(String expireEnd) {
        this.expireEnd = expireEnd;
    }

    public UserLevelInfo getUserLevelInfo() {
        return userLevelInfo;
    }

    public void setUserLevelInfo(UserLevelInfo userLevelInfo) {
        this.userLevelInfo = userLevelInfo;
    }
}
