package com.privilin.etherealsoundelderly.ui.view.ironcard;

import android.view.View;

/**
 * 触摸事件处理相关接口
 */
public interface ICardTouchHelper {

    /**
     * 生成触摸监听
     */
    View.OnTouchListener generateListener(View consideredView);

}
