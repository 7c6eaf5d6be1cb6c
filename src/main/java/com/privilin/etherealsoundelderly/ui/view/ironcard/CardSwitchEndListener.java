/*
 * Callback fired once a card switch finishes.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

public interface CardSwitchEndListener {

    /**
     * 卡片切换结束
     */
    void switchEnd();

}
