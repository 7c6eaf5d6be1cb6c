/*
 * Carries a single int type, set by the sender through setType.
 */
package com.privilin.etherealsoundelderly.event;

public class PublicTipsEvent {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
