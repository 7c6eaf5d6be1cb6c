/*
 * Gives access to the cards on stage and finds a card by its z slot.
 */
package com.privilin.etherealsoundelderly.ui.view.ironcard;

import java.util.List;

public interface ICardPositionHelper<T> {
    /**
     * 获取当前台上的卡片
     */
    List<T> getCurrentCards();

    /**
     * 根据Z轴来获取CardItem
     *
     * @param z Z轴数值
     */
    T getCardItemByZ(int z);
}
