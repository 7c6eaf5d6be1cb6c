package com.privilin.etherealsoundelderly.model;

/**
 * Holds the state of a list's load-more footer as one of four constants, starting in the state
 * that offers to load more.
 */
public class PageMore {

    public static final int LOADING_STATE_CLICK_MORE = 1;//数据加载完成 ，点击加载更多
    public static final int LOADING_STATE_LOADING = 2; //数据加载中
    public static final int LOADING_STATE_LOAD_FAIL = 3;// 加载失败
    public static final int LOADING_STATE_LOAD_FINISH = 4;// 加载完成 ，无更多数据

    private int stateType = LOADING_STATE_CLICK_MORE;


    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
