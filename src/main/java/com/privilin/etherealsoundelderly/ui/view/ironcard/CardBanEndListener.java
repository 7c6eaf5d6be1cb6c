/*
 * Callback run after a ban's reorder animation, to request new channel data.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

public interface CardBanEndListener {
    void banEnd();
}
