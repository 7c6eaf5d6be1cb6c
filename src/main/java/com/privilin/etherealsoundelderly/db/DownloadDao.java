/*
 * Declares the storage operations for downloads, covering column summaries and per-song tasks,
 * looked up by column id, song id or task id.
 */
package com.privilin.etherealsoundelderly.db;

import java.util.List;

/**
 * 描述：下载数据库操作类
 */
public interface DownloadDao {

    //基本栏目下载信息
    List<DownloadColumn> getAllColumn();

    //依据栏目id获取数据库中下载栏目信息
    DownloadColumn getColumTaskByColumId(String columnId);

    DownloadTask getTaskBySongId(String songId);

    void deleteDownloadTaskbYSongId(String songId);

    List<DownloadTask> getAllTasks();

    DownloadTask getTask(String id);

    List<DownloadTask> getTaskByColumnID(String columnId);

    void save(DownloadColumn column);

    /**
     * Overloaded with the task update below; the argument's static type picks which one runs.
     */
    void update(DownloadColumn column);

    void delete(DownloadColumn column);

    void insert(DownloadTask task);

    void update(DownloadTask task);

    void saveTasks(List<DownloadTask> tasks);
}
