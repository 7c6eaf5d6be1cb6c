/*
 * Groups a ranking name, a switch value and two ranked lists, one of anchor items and one of
 * column items. The class implements Serializable, so serializing an instance also serializes the
 * list elements. That fails with NotSerializableException unless AnchorRankBean.AnchorRankItem and
 * ColumnRankBean.ColumnRankItem are themselves serializable.
 */
package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;
import java.util.List;

public class LiveRankBean implements Serializable {

    /**
     * Stored as any int. Nothing here reads it to choose between the two lists.
     */
    private int anchorpersonSwitch;
    private List<AnchorRankBean.AnchorRankItem> anchorpersonList;
    private List<ColumnRankBean.ColumnRankItem> columnList;
    private String rankName;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public List<AnchorRankBean.AnchorRankItem> getAnchorpersonList() {
        return anchorpersonList;
    }

    public void setAnchorpersonList(List<AnchorRankBean.AnchorRankItem> anchorpersonList) {
        this.anchorpersonList = anchorpersonList;
    }

    public List<ColumnRankBean.ColumnRankItem> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnRankBean.ColumnRankItem> columnList) {
        this.columnList = columnList;
    }

    public int getAnchorpersonSwitch() {
        return anchorpersonSwitch;
    }

    public void setAnchorpersonSwitch(int anchorpersonSwitch) {
        this.anchorpersonSwitch = anchorpersonSwitch;
    }

}
