/*
 * Wraps one AlbumInfoBean, set at construction, in a public field that subscribers read directly.
 */
package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;

public class SubscribeEvent {
    public SubscribeEvent(AlbumInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public AlbumInfoBean infoBean;
}
