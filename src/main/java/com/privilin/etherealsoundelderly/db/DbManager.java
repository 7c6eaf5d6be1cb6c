/*
 * Wraps the app's Room database behind a lazily created singleton. It keeps play history as a
 * capped list with one entry per playing unit, and keeps per-column download totals (count and
 * summed file size) in step with the download task rows. DAOs are built on first use from the
 * application context, so callers need not call initDatabase first.
 */
package com.privilin.etherealsoundelderly.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.event.HistoryChangeEvent;
import com.privilin.etherealsoundelderly.utils.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DbManager {
    private final String DB_NAME = "oldradio_db";

    private AppDatabase mDataBase = null;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DbManager mManager;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (mManager == null) {
            synchronized (DbManager.class) {
                if (mManager == null) {
                    mManager = new DbManager();
                }
            }
        }
        return mManager;
    }

    public void initDatabase(Context context) {
        // The application context is used so the database does not hold on to an Activity. When no
        // migration path to the current schema version exists, the tables are dropped and
        // recreated, losing stored data.
        mDataBase = Room.databaseBuilder(
                context.getApplicationContext(), AppDatabase.class, DB_NAME)
                .fallbackToDestructiveMigration() //拒绝就清空数据
                .allowMainThreadQueries() //主线程查询
                .build();
    }

    public RecordDao getRecordDao() {
        if (mDataBase == null) {
            initDatabase(CntCenteApp.getInstance());
        }
        return mDataBase.recordDao();
    }

    private DownloadDao getDownloadDao() {
        if (mDataBase == null) {
            initDatabase(CntCenteApp.getInstance());
        }
        return mDataBase.downloadDao();
    }

    public void update(DownloadTask bean) {
        // The stored row is looked up by song id and its primary key copied into the bean, so the
        // DAO update targets that row. If no row exists, nothing is written to the task table, but
        // the column totals are still considered.
        DownloadTask task = getDownloadDao().getTaskBySongId(bean.getSongId());
        if (task != null) {
            bean.setId(task.getId());
            getDownloadDao().update(bean);
        }
        addColumn(bean);
    }

    private void addColumn(DownloadTask bean) {
        if (TextUtils.isEmpty(bean.getColumnId())) {
            return;
        }
        int state = bean.getState();
        // Only tasks in state 4 count toward the column totals here, and tasks without a column id
        // are skipped entirely.
        if (4 == state) {
            updateColumnNumSize(bean, true);
        }
    }

    private void updateColumnNumSize(DownloadTask bean, boolean isAdd) {
        String columnId = bean.getColumnId();
        DownloadColumn columTask = getDownloadDao().getColumTaskByColumId(columnId);
        if (columTask == null) {
            if (isAdd) {
                // A missing column row is created from the task only when adding; on delete there
                // is nothing to correct.
                getDownloadDao().save(new DownloadColumn(bean));
            }
        } else {
            List<DownloadTask> taskList = getDownloadDao().getTaskByColumnID(columnId);
            if (taskList != null) {
                int num = taskList.size();
                long size = 0;
                // Totals are recounted from the stored tasks rather than adjusted by one; e.g.
                // stored tasks of 10, 20 and 30 bytes give a count of 3 and a size of 60.
                for (DownloadTask task : taskList) {
                    size = size + task.getFileSize();
                }
                // The counts are set after updateDownloadColumn, so the recounted values are the
                // ones written.
                bean.updateDownloadColumn(columTask);
                columTask.setDownedCount(num);
                columTask.setDownedSize(size);
                if (num > 0) {
                    getDownloadDao().update(columTask);
                } else {
                    getDownloadDao().delete(columTask);
                }
            }
        }
    }

    public DownloadColumn getColumTask(String columId) {
        return getDownloadDao().getColumTaskByColumId(columId);
    }

    public List<DownloadColumn> getAllColumn() {
        return getDownloadDao().getAllColumn();
    }

    public void delete(DownloadTask bean) {
        // The task row is deleted before the recount, so the totals already exclude it.
        getDownloadDao().deleteDownloadTaskbYSongId(bean.getSongId());
        updateColumnNumSize(bean, false);
    }

    public void saveTasks(List<DownloadTask> tasks) {
        getDownloadDao().saveTasks(tasks);
    }

    public synchronized void  insert(RecordBean bean){
        List<RecordBean> recordBeans = DbManager.getInstance().getRecordDao().findAll();
        if (ListUtils.isValid(recordBeans)){
            for (int i=0;i<recordBeans.size();i++){
                if (isSameBean(bean,recordBeans.get(i))){
                    // Removing from the local list and stepping i back keeps the index on the
                    // element that slid into this slot. Every earlier entry for the same unit is
                    // dropped, so the new record replaces it.
                    DbManager.getInstance().getRecordDao().delRecord(recordBeans.remove(i--));
                }
            }
        }
        DbManager.getInstance().getRecordDao().save(bean);
        // The size is read after duplicates were removed, so at most one record is trimmed per
        // call; e.g. with 21 stored and no match, saving makes 22 and the first one findAll
        // returned is deleted, leaving 21.
        if (recordBeans.size()>=21){
            DbManager.getInstance().getRecordDao().delRecord(recordBeans.get(0));
        }
        HistoryChangeEvent event = new HistoryChangeEvent();
        EventBus.getDefault().post(event);
    }

    //判断是否是同一个播放单元
    private boolean isSameBean(RecordBean bean, RecordBean recordBean) {
        // Records of type "5" are grouped by provider code; all other types are grouped by column
        // id.
        if (bean.getType().equals("5")){
           return TextUtils.equals(recordBean.getProviderCode(),bean.getProviderCode());
        }
        return TextUtils.equals(recordBean.getColumnId(),bean.getColumnId());
    }

    public List<DownloadTask> getAllTasks() {
       return  getDownloadDao().getAllTasks();
    }

    public void insert(DownloadTask toAlbumGridModel) {
        getDownloadDao().insert(toAlbumGridModel);
    }

}
