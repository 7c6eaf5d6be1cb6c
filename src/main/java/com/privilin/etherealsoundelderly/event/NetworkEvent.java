/*
 * Carries one int network type, stored and returned exactly as set.
 */
package com.privilin.etherealsoundelderly.event;

public class NetworkEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
