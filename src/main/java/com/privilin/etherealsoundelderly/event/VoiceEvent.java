package com.privilin.etherealsoundelderly.event;

/**
 * A voice clip to play (url, type), or with playCommented set, the news that a clip ended.
 */
public class VoiceEvent {
    private String url;
    private int type;
    private boolean playCommented;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setPlayCommented(boolean playCommented) {
        this.playCommented = playCommented;
    }
}
