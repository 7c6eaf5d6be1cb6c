/*
 * Carries one int type, set through setType and kept as given.
 */
package com.privilin.etherealsoundelderly.event;

public class VipPayEvent {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
