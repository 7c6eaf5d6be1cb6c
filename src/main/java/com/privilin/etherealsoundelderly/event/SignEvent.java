/*
 * Pairs the boolean sign result with an int where code. They default to false and 0, and 0 is
 * neither listed code.
 */
package com.privilin.etherealsoundelderly.event;

/**
 *1 直播预约2 积分签到
 */
public class SignEvent {

    public boolean isbSign() {
        return bSign;
    }

    public void setbSign(boolean bSign) {
        this.bSign = bSign;
    }

    private boolean bSign;

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }

    private int where;
}
