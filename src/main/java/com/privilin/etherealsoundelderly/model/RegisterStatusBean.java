/*
 * Carries a registration status response whose result is the single int object, which is 0 until
 * it is set.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

/**
 * 注册状态
 */

public class RegisterStatusBean extends AppBaseBean {


    /**
     * object : 0
     */

    private int object;

    public int getObject() {
        return object;
    }

    public void setObject(int object) {
        this.object = object;
    }


}
