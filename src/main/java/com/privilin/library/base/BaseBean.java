package com.privilin.library.base;

import java.io.Serializable;

/**
 * Every response: rt 1 means success, any other rt is a server-side error whose message is des.
 */
public class BaseBean implements Serializable {
    private int rt;
    private String des;

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
