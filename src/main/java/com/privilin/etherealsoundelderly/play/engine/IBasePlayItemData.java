/*
 * Common read view of a playable item, with a writable duration.
 */
package com.privilin.etherealsoundelderly.play.engine;

public interface IBasePlayItemData {

    int getPlayType();

    String getName();

    String getDuration();

    String getId();

    String getPlayUrl();

    String getLogo();

    void setDuration(String duration);

}
