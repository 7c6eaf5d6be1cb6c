/*
 * Contract for starting playback of one recommended item within a column.
 */
package com.privilin.etherealsoundelderly.play;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;

/**
 * 快捷播放
 */

public interface IFastPlay 
{
    void play(RecommendBean.ConBean.DetailListBean bean, int column_id);
}
