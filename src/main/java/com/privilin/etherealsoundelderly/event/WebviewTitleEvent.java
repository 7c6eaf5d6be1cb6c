/*
 * Carries a title string from sender to receiver; null is stored and returned as given.
 */
package com.privilin.etherealsoundelderly.event;

public class WebviewTitleEvent {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
