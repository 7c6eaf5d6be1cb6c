package com.privilin.etherealsoundelderly.event;

/**
 * Player state (-100 = reset) and the id of the song playing.
 */
public class PlayUpdateEvent {
    private int type;
    private String id;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
