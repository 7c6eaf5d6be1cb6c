/*
 * Carries one string, focusIcon, on top of whatever AppBaseBean provides, read and written through
 * a plain getter and setter.
 */
package com.privilin.etherealsoundelderly.user;

import com.privilin.library.base.AppBaseBean;

public class AnchorFollowBean extends AppBaseBean {

    private String focusIcon;


    public String getFocusIcon() {
        return focusIcon;
    }

    public void setFocusIcon(String focusIcon) {
        this.focusIcon = focusIcon;
    }


}
