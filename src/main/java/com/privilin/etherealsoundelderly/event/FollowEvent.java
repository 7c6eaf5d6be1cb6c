/*
 * Carries a follow state change for one anchor: the anchor id, and whether it is now followed,
 * false by default.
 */
package com.privilin.etherealsoundelderly.event;

/**
 * 处理是否关注逻辑
 */
public class FollowEvent {
    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String podcasterId) {
        this.anchorId = podcasterId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    private String anchorId;

    private boolean isFollow = false;

}
