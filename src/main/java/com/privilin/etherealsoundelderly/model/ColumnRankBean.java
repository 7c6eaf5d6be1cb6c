package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * Column ranking; LiveRankBean holds its rows, nothing of which is read.
 */
public class ColumnRankBean {
    public static class ColumnRankItem implements Serializable {
    }
}
