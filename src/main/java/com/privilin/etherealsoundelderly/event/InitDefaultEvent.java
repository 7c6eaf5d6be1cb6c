/*
 * Wraps one BasePlayListData in a public, mutable field that event subscribers read.
 */
package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.play.engine.BasePlayListData;

public class InitDefaultEvent {
    public BasePlayListData data;

    public InitDefaultEvent(BasePlayListData data) {
        this.data = data;
    }
}
