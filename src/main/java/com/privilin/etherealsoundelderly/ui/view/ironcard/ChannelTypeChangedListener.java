/*
 * Reports a horizontal swipe that changes the channel type.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

public interface ChannelTypeChangedListener {
    /**
     * 频道类型切换
     */
    void onChannelTypeChanged(boolean isLR);
}
