/*
 * Base for play queues. It stores the current index and a play type, and declares the accessors
 * that the player and StopPlayManager read. The current index only changes through setPlayIndex,
 * which keeps it inside the list returned by getPlayList. Equality and hashing both go by column
 * id.
 */
package com.privilin.etherealsoundelderly.play.engine;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public abstract class BasePlayListData<T extends IBasePlayListData, K extends IBasePlayItemData> implements Serializable
{
    /**
     * Defaults to 1; subclasses may override the getter.
     */
    private int play_type = 1;

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    protected int playIndex = 0;//当前播放的位置

    public abstract int getType();

    public abstract <T extends IBasePlayListData> T getAlbumInfo();
    public abstract String getAlbumName();
    public abstract String getAlbumLogo();
    public abstract String getColumnId();
    public abstract List<K> getPlayList();

    public abstract K getCurPlayData();

    public abstract int getProviderCode();

    public int getPlayIndex()
    {
        return playIndex;
    }

    /**
     * Returns false and leaves the index unchanged when the value is out of range; for example,
     * any value is rejected on an empty list.
     */
    public boolean setPlayIndex(int playIndex)
    {
        if(0 <= playIndex && playIndex < getPlayList().size())
        {
            this.playIndex = playIndex;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if(o != null && o instanceof BasePlayListData)
        {
            // TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(getColumnId(), ((BasePlayListData)o).getColumnId());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: by column id only, and a null id hashes to 0.
        String columnId = getColumnId();
        return columnId == null ? 0 : columnId.hashCode();
    }
}
