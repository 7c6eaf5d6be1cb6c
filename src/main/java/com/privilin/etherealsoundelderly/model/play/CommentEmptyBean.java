package com.privilin.etherealsoundelderly.model.play;

/**
 * The row shown in place of comments when there are none: its message.
 */
public class CommentEmptyBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
