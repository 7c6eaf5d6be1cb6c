package com.privilin.etherealsoundelderly.event;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;

/**
 * Posted when an album's detail was loaded again; action 1 = refreshed.
 */
public class AlbumDetailEvent {
    public AlbumInfoBean infoBean;
    private int action;

    public void setAction(int action) {
        this.action = action;
    }
}
