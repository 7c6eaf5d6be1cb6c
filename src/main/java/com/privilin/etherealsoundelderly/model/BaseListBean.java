package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * One row of a mixed list: its view type and the data it shows.
 */
public class BaseListBean<T> implements Serializable {
    private final int type;
    private final T t;

    public BaseListBean(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public T getT() {
        return t;
    }
}
