package com.privilin.etherealsoundelderly.model.play;

/**
 * Heading of the comment list: its title and the comment count (shown when 0 or more).
 */
public class CommentTitleBean {
    private String title;
    private int total;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
