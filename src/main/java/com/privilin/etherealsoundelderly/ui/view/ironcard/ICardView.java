package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.view.MotionEvent;

/**
 * 卡片视图接口
 */
public interface ICardView {

    /**
     * 初始化
     */
    void init();

    /**
     * 将卡片视图添加到容器中
     */
    void addViews();

    /**
     * 生成卡片
     */
    void generateCard();

    /**
     * 处理触摸事件
     */
    void handleTouchEvent(MotionEvent event);

    /**
     * 设置请求下一张的监听
     */
    void setNextListener(NextListener listener);

}
