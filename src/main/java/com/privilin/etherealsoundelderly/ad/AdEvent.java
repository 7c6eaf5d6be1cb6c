/*
 * Holds one flag saying whether the seek bar should be enabled; it starts false.
 */
package com.privilin.etherealsoundelderly.ad;

public class AdEvent {
    private boolean enableSeekBar = false;

    public boolean isEnableSeekBar() {
        return enableSeekBar;
    }

    public void setEnableSeekBar(boolean enableSeekBar) {
        this.enableSeekBar = enableSeekBar;
    }
}
