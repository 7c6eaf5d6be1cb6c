/*
 * Generic response bean whose con payload is a NetCon, exposed both as a public field and through
 * accessors.
 */
package com.privilin.etherealsoundelderly.model.js;

import com.privilin.library.base.BaseBean;

/**
 * 功能说明：通用的数据bean，用于解析其他的bean
 */

public class NetBaseBean extends BaseBean {

    public NetCon con;


    public NetCon getCon() {
        return con;
    }

    public void setCon(NetCon con) {
        this.con = con;
    }
}
