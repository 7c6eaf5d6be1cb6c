/*
 * Declares the operations on saved records: save, add or delete one, delete by id, clear all, and
 * read them as a plain list or as LiveData for observers.
 */
package com.privilin.etherealsoundelderly.db;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * 描述：收藏内容或者播放历史记录数据库操作接口
 */
public interface RecordDao {
    public void save(RecordBean bean);

    public void delete(String id);

    public void clearRecord();

    public List<RecordBean> findAll();

    public LiveData<List<RecordBean>> getRecordList();

    public void delRecord(RecordBean bean);

    public void addRecord(RecordBean bean);
}
