/*
 * List row wrapping a MoreBean, always created with row type 4.
 */
package com.privilin.etherealsoundelderly.model.play;

import com.privilin.etherealsoundelderly.model.BaseListBean;

/**
 * 功能说明：详情界面列表数据ListBean
 */

public class MoreListBean extends BaseListBean<MoreBean> {
    public MoreListBean(MoreBean data) {
        super(4, data);
    }
}
