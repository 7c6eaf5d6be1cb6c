package com.privilin.etherealsoundelderly.ui.view.ironcard;

/**
 * 监听卡片回弹结束事件
 */
public interface CardScrollBackListener {

    /**
     * 回弹动画结束
     */
    void backEnd(boolean isSlideUp);

}
