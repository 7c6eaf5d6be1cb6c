package com.privilin.etherealsoundelderly.event;

/**
 * Asks PlayerService to play the pay reminder clip of the given type.
 */
public class PayRemindVoiceEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
