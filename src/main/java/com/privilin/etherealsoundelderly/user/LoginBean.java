/*
 * Wraps a list of UserMode entries, under the name con, on top of AppBaseBean, with a plain getter
 * and setter.
 */
package com.privilin.etherealsoundelderly.user;

import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class LoginBean extends AppBaseBean {

    private List<UserMode> con;

    public List<UserMode> getCon() {
        return con;
    }

    public void setCon(List<UserMode> con) {
        this.con = con;
    }
}
