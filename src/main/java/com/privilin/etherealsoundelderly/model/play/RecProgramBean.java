/*
 * List row whose data is a plain String, always created with row type 6.
 */
package com.privilin.etherealsoundelderly.model.play;

import com.privilin.etherealsoundelderly.model.BaseListBean;

/**
 * 功能说明：推荐节目列表数据结构（时间）
 */

public class RecProgramBean extends BaseListBean<String> {

    public RecProgramBean(String data) {
        super(6, data);
    }
}
