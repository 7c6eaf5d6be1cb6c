package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * Anchor ranking; LiveRankBean holds its rows, nothing of which is read.
 */
public class AnchorRankBean {
    public static class AnchorRankItem implements Serializable {
    }
}
