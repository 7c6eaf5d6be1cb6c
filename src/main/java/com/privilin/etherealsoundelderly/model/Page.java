/*
 * Tracks the page indexes of a list that have been loaded as one contiguous range from startIndex
 * to endIndex, growing it one page at a time forward or backward, along with the page most
 * recently requested. Callers ask getNextPage or getPreviousPage for the index to fetch, report
 * the loaded index through addPage, and set the total once it is known.
 */
package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

public class Page implements Serializable {
    public static final int FIRST_PAGE = 0;
    public static int ADD_NEXT = 1;
    public static int ADD_PREVIOUS = 2;
    /**
     * 当前的开始的索引
     */
    private int startIndex;
    /**
     * 结束的页面索引
     */
    private int endIndex;
    /**
     * 总页数
     */
    private int totalPage = -1;
    private int curIndex;

    public Page() {
        initPage(0);
    }

    public void initPage(int index) {
        curIndex = index;
        startIndex = index;
        endIndex = index;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getNextPage() {
        return endIndex + 1;
    }

    public int getPreviousPage() {
        return startIndex - 1;
    }

    public boolean hasPreviousPage() {
        return startIndex > 0;
    }

    public boolean hasNextPage() {
        // A total of -1 means it is not yet known, so paging forward stays allowed; with a total
        // of 5 and endIndex 4, this returns false.
        if (totalPage == -1) return true;
        return endIndex < totalPage - 1;
    }

    /*add page*/
    public int addPage(int pageId) {
        curIndex = pageId;
        if (pageId - endIndex == 1)  //下一页索引+1
        {
            endIndex = pageId;
            return ADD_NEXT;
        }
        if (startIndex - pageId == 1)  //上一页索引-1
        {
            startIndex = pageId;
            return ADD_PREVIOUS;
        }

        // A page next to neither end leaves the range unchanged and returns 0 while ADD_NEXT is 1.
        // For example, after initPage(3), addPage(4) extends the end, addPage(2) extends the
        // start, and addPage(7) only moves curIndex.
        return ADD_NEXT - 1;
    }

    public String getPrintInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(" curIndex = ").append(curIndex).append(" , startIndex = ").append(startIndex).
                append(" , endIndex = ").append(endIndex).append(" , total page ").append(totalPage).append(" 。");
        return sb.toString();
    }

    public int firstPage() {
        return 0;
    }
}
