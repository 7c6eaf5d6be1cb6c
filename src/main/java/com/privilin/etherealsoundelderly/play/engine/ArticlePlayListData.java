/*
 * Play list built from a news result. Its queue is the result's con list, and the album name, logo
 * and column id come from the current article, so they change as playIndex moves. Its play type is
 * fixed at 5, and it reports provider code 0.
 */
package com.privilin.etherealsoundelderly.play.engine;

import com.privilin.etherealsoundelderly.model.NewsInformation;
import com.privilin.etherealsoundelderly.model.NewsResultBean;
import com.privilin.etherealsoundelderly.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class ArticlePlayListData extends BasePlayListData<NewsResultBean, NewsInformation> implements Serializable
{
    private NewsResultBean resultBean = new NewsResultBean();

    public ArticlePlayListData(NewsResultBean bean)
    {
        this.resultBean = bean;
    }

    @Override
    public int getType()
    {
        return 2450;
    }

    @Override
    public NewsInformation getCurPlayData()
    {
        // A new empty item is returned when the list is empty or the index is out of range, so the
        // name, logo and id getters can always read from it.
        NewsInformation newsInformation = new NewsInformation();

        if (ListUtils.isValid(getPlayList()) && playIndex < getPlayList().size())
        {
            newsInformation = getPlayList().get(playIndex);
        }

        return newsInformation;
    }

    @Override
    public <T extends IBasePlayListData> T getAlbumInfo()
    {
        // Unchecked cast to whatever type the caller asks for.
        return (T)resultBean;
    }

    @Override
    public List<NewsInformation> getPlayList()
    {
        return resultBean.con;
    }

    @Override
    public String getAlbumName()
    {
        return getCurPlayData().columnName;
    }

    @Override
    public String getAlbumLogo()
    {
        return getCurPlayData().vehiclePath;
    }

    @Override
    public String getColumnId()
    {
        return getCurPlayData().columnId;
    }

    @Override
    public int getProviderCode() {
        return 0;
    }

    @Override
    public int getPlay_type() {
        // Overrides the stored play type, so setPlay_type has no effect on what this class
        // reports.
        return 5;
    }
}
