package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * An anchor account (ColumnAnchorInfo.ColumnAnchorBean.anchorAccountPo); nothing of it is read.
 */
public class AnchorAccountBean implements Serializable {
}
