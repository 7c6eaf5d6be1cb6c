package com.privilin.etherealsoundelderly.model.js;

/**
 * "jump": open the page of the given type ("3" = album) and id.
 */
public class JSJumpBean extends JSBaseBean {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
