/*
 * Play list built from an album response. The album's con list becomes the play queue, and the
 * album's sort type is mirrored in sortType. The player reads the queue, the current item and
 * album details from it, and StopPlayManager casts the current list to this type to build
 * track-count timers. changeSort reverses the queue in place, remaps the current index and tells
 * StopPlayManager to rebuild its timer. refreshPage and getPage track paging state across loaded
 * pages of the album.
 */
package com.privilin.etherealsoundelderly.play.engine;

import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.util.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumPlayListData extends BasePlayListData<AlbumInfoBean, AlbumInfoBean.AlbumSongInfo>
{
    private int sortType = 1;
    private AlbumInfoBean albumInfoBean = new AlbumInfoBean();
    private List<AlbumInfoBean.AlbumSongInfo> playList = new ArrayList<AlbumInfoBean.AlbumSongInfo>();

    private Page page;

    /**
     * Starts playback at index 0.
     */
    public AlbumPlayListData(AlbumInfoBean bean)
    {
        this(bean, 0);
    }

    public AlbumPlayListData(AlbumInfoBean bean, int playIndex)
    {
        albumInfoBean = bean;

        // When the response has no items, a single empty item is put into the album bean, but
        // playList keeps its empty initial list. setPlayIndex then rejects every index and leaves
        // playIndex at 0.
        if (ListUtils.isValid(bean.getCon())) {
            this.playList = bean.getCon();
        } else {//如果没有返回值，制造一个长度为1的集合。

            List<AlbumInfoBean.AlbumSongInfo> abs =new ArrayList<AlbumInfoBean.AlbumSongInfo>();
            abs.add(new AlbumInfoBean.AlbumSongInfo());
            albumInfoBean.setCon(abs);

        }



        sortType = bean.getSortType();

        // Any index outside the list is rejected, and the index stays at 0.
        setPlayIndex(playIndex);
    }

    @Override
    public int getType()
    {
        // Type code for album lists; the article list returns 2450.
        return 2448;
    }

    @Override
    public AlbumInfoBean.AlbumSongInfo getCurPlayData()
    {
        // Returns a new empty item instead of null when the list is empty or the index is out of
        // range.
        if (ListUtils.isValid(playList) && playIndex < playList.size())
        {
            return playList.get(playIndex);
        }

        return new AlbumInfoBean.AlbumSongInfo();
    }

    public Page getPage()
    {
        // Created lazily with a warning, so callers always get a page object even before
        // refreshPage has run.
        if (page == null)
        {
            YLog.w("AlbumPageListData try getPage but is null!");
            page = new Page();
        }

        return page;
    }

    public void setPage(Page page)
    {
        this.page = page;
    }

    @Override
    public AlbumInfoBean getAlbumInfo()
    {
        if (albumInfoBean == null)
        {
            albumInfoBean = new AlbumInfoBean();
        }

        return albumInfoBean;
    }

    @Override
    public List<AlbumInfoBean.AlbumSongInfo> getPlayList()
    {
        return playList;
    }

    @Override
    public String getAlbumName()
    {
        if (albumInfoBean != null)
        {
           return albumInfoBean.getColumnName();
        }

        return "";
    }

    @Override
    public String getAlbumLogo()
    {
        if (albumInfoBean != null)
        {
            return albumInfoBean.getLogoUrl();
        }

        return "";
    }

    @Override
    public String getColumnId() {
        // A null column id becomes an empty string.
        String s = albumInfoBean.getColumnId();
        return  s == null ? "" : s;
    }

    @Override
    public int getProviderCode() {
       return albumInfoBean.getProviderCode();
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public boolean equals(Object o) {
        // Two album lists are equal only when both column ids are non-null and match. Two lists
        // with null ids are therefore never equal.
        if (o instanceof  AlbumPlayListData && ((AlbumPlayListData)o).getAlbumInfo().getColumnId() != null && getAlbumInfo().getColumnId() != null && ((AlbumPlayListData)o).getAlbumInfo().getColumnId().equals(getAlbumInfo().getColumnId()))
        {
            return true;
        }

        return false;
    }
    /**
     * Any sortType other than 1 becomes 1, and 1 becomes 2.
     */
    public void changeSort()
    {
        if(sortType == 1){
            sortType = 2;
        }else{
            sortType = 1;
        }

        // The index is mirrored before the list is reversed, so it still points to the same track.
        // With 10 items, index 2 becomes 7. On an empty list the mirrored -1 is rejected.
        setPlayIndex(playList.size() - playIndex - 1);

        Collections.reverse(playList);

        // Lets a track-count sleep timer re-queue tracks in the new order.
        StopPlayManager.getInstance().onListChange();
    }

    public void setAlbumInfo(AlbumInfoBean albumInfoBean) {
        this.albumInfoBean = albumInfoBean;
    }

    public void setPlayList(List<AlbumInfoBean.AlbumSongInfo> playList) {
        this.playList = playList;
    }

    /**
     * The first call starts paging at the response's current page, and later calls add the page.
     * The total page count is updated each time.
     */
    public void refreshPage(AlbumInfoBean albumInfoBean)
    {
        if(page == null){
            page = new Page();
            page.initPage(albumInfoBean.getCurrentPage());
        }else {
            page.addPage(albumInfoBean.getCurrentPage());
        }
        page.setTotalPage(albumInfoBean.getTotalPage());
    }
}
