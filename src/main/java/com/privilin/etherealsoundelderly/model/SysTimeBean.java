/*
 * Wraps a system-time response whose con holds the time as an unparsed string, so callers must
 * convert it themselves.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.BaseBean;

public class SysTimeBean extends BaseBean {

    private SystemTime con;

    public SystemTime getCon() {
        return con;
    }

    public void setCon(SystemTime con) {
        this.con = con;
    }

    /**
     * SystemTime is a non-static inner class, so each instance is bound to an enclosing
     * SysTimeBean.
     */
    public class SystemTime {
        String systemTime;

        public String getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }
    }
}
