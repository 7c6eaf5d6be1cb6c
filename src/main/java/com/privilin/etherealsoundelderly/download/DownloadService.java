/*
 * Runs a song download queue as an Android service: tasks loaded from the database into one
 * in-memory list are started one at a time through PRDownloader, and each task's state moves
 * between the DownConstants values. Starting, completing, failing or removing a task all lead back
 * to autoLoad, which starts the first WAITING task only when no task is LOADING. Progress and
 * state changes are written to the database and announced as EventBus events posted through a
 * static Handler. mDownloadIds maps song ids to PRDownloader ids so a paused download is resumed
 * rather than restarted. The list is saved again on pause-all and on destroy.
 */
package com.privilin.etherealsoundelderly.download;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import cn.soltetro.manager.PlayManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.event.DownloadEvent;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.etherealsoundelderly.utils.PermissionPageUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not running;
     * callers reach the service through it, since onBind returns null.
     */
    public static DownloadService mInstance;
    /**
     * Live queue shared by every method; its order decides which WAITING task autoLoad starts
     * next, and getTasks and notifyChange hand out this same list.
     */
    private final List<DownloadTask> taskList = new ArrayList<>();
    private static final String TAG = "DownloadService";
    //上次刷新进度的时间，用于限制刷新频率
    private long currentTime;
    /**
     * songId -> PRDownloader 下载id
     */
    private ArrayMap<String, Integer> mDownloadIds;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * loads this class; what 0 carries a DownloadEvent and what 1 a TaskChangeEvent, both posted
     * to EventBus, and other values are dropped.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                EventBus.getDefault().post(msg.obj);
            } else if (msg.what == 1) {
                EventBus.getDefault().post(msg.obj);

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts the 1.5 second progress throttle from now; the field is shared by every
        // download's progress listener.
        currentTime = System.currentTimeMillis();
        PlayManager.startServiceInOnCreate(DownloadService.this);
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and reloads the queue from the database.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; other classes use the static mInstance instead.
        return null;
    }

    /**
     * Rebuilds the queue from the database and starts with an empty PRDownloader id map, so no
     * task has a download to resume; delUnUseFile then reconciles the download folder with the
     * queue.
     */
    public void initData() {
        taskList.clear();
        taskList.addAll(DbManager.getInstance().getAllTasks());
        mDownloadIds = new ArrayMap<>();
        delUnUseFile();
    }

    /**
     * 删除下载目录下的无用文件
     */
    public void delUnUseFile() {
        // Works in three passes: delete leftover .temp files, mark unfinished tasks PAUSED and
        // drop completed tasks whose file is gone, then delete or rename files that no task
        // claims.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                File[] donwLoadFile = Util.getDonwLoadFile();
                List<String> fileFullPaths = new ArrayList<>();
                HashMap<String, DownloadTask> stringDownloadTaskHashMap = new HashMap<>();
                HashMap<String, DownloadTask> oldTaskPathMap = new HashMap<>();

                if (donwLoadFile != null && donwLoadFile.length > 0) {
                    for (int i = 0; i < donwLoadFile.length; i++) {
                        // Paths are recorded before .temp files are deleted, so the list still
                        // holds those deleted paths.
                        fileFullPaths.add(donwLoadFile[i].getPath());
                        if (donwLoadFile[i].getName().endsWith(".temp")) {
                            donwLoadFile[i].delete();
                        }
                    }
                }

                if (taskList != null && taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask downloadTask = taskList.get(i);
                        String taskPath = FileUtils.getTaskPath(taskList.get(i));
                        // Any unfinished task, including one left LOADING or WAITING, becomes
                        // PAUSED, because mDownloadIds was just emptied and nothing is running for
                        // it.
                        if (downloadTask.getState() != DownConstants.COMPLETE) {
                            downloadTask.setState(DownConstants.PAUSED);
                            DbManager.getInstance().update(downloadTask);
                        }
                        // A task whose file exists at its current path protects that file from
                        // deletion in the last pass.
                        if (fileFullPaths.contains(taskPath)) {
                            stringDownloadTaskHashMap.put(taskPath, downloadTask);
                        } else {
                            // A COMPLETE task with no file at its current path may still have one
                            // at the path FileUtils.getOldTaskPath gives; if neither exists the
                            // task is removed, which also deletes its database row.
                            if (downloadTask.getState() == DownConstants.COMPLETE) {
                                String oldTaskPath = FileUtils.getOldTaskPath(taskList.get(i));
                                if (fileFullPaths.contains(oldTaskPath)) {
                                    oldTaskPathMap.put(oldTaskPath, downloadTask);
                                } else {
                                    removeFromQueue(downloadTask);
                                    i--; // the next task now stands at i
                                }
                            }
                        }
                    }
                }
                if (donwLoadFile != null && donwLoadFile.length > 0) {
                    // Renaming is only considered when some completed task was found at its old
                    // path.
                    boolean needRename = oldTaskPathMap.size() > 0;
                    for (int i = 0; i < donwLoadFile.length; i++) {
                        File file = donwLoadFile[i];
                        DownloadTask tempTask = stringDownloadTaskHashMap.get(file.getPath());
                        // Directories are skipped; every unclaimed regular file is deleted unless
                        // it is a completed task's old-path file, which is moved to that task's
                        // current path instead.
                        if (tempTask == null && file.isFile()) {
                            if (needRename) {
                                if (oldTaskPathMap.get(file.getPath()) != null) {
                                    DownloadTask oldTask = oldTaskPathMap.get(file.getPath());
                                    File newFile = new File(FileUtils.getTaskPath(oldTask));
                                    file.renameTo(newFile);
                                    continue;
                                }
                            }
                            file.delete();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block emits and completes even after an exception. The chain runs on
                // the main thread, like the other code using the task list, and nothing consumes
                // the result.
                emitter.onNext(1);
                emitter.onComplete();
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * If a task is still LOADING, only the first such task is restarted, which resumes it when its
     * id is in mDownloadIds; otherwise autoLoad picks the first WAITING task.
     */
    public void restartAutoDownload() {
        boolean hasLoading = false;
        for (DownloadTask downloadTask : taskList) {
            if (downloadTask.getState() == DownConstants.LOADING) {
                download(downloadTask);
                hasLoading = true;
                break;
            }
        }
        if (!hasLoading) {
            autoLoad();
        }
    }

    /**
     * Starts or resumes one task and registers its callbacks; the early returns below move a
     * LOADING task out of that state so the queue is not held by a task that cannot run.
     */
    private void download(final DownloadTask downloadTask) {

        YLog.i(TAG, downloadTask.toString());
        // A playUrl not starting with http fails here; if the task was LOADING it becomes FAIL and
        // autoLoad starts the next WAITING task, otherwise its state is left as is.
        if (!isUrl(downloadTask.getPlayUrl())) {
            if (downloadTask.getState() == DownConstants.LOADING) {
                downloadTask.setState(DownConstants.FAIL);
                autoLoad();
            }
            return;
        }
        // Without a network a LOADING task falls back to WAITING and autoLoad is not called, so
        // the queue stays idle until another call starts it.
        if (!NetWorkUtil.hasNet(this)) {
            YToast.shortToast(this, R.string.neterror_not_down);
            YLog.i(TAG, "无网络，不可下载");
            if (downloadTask.getState() == DownConstants.LOADING) {
                downloadTask.setState(DownConstants.WAITING);
            }
            return;
        }
        // The state is set on the queue's own entry matched by song and column id; if no queued
        // entry matches, nothing starts.
        DownloadTask task = getTask(downloadTask.getSongId(), downloadTask.getColumnId());
        if (task == null)
            return;
        task.setState(DownConstants.LOADING);
        File file = new File(FileUtils.getTaskPath(downloadTask));

        // An id still in the map means PRDownloader paused this song earlier, so it is resumed;
        // ids are removed on completion, error and cancel, which forces a fresh download next
        // time.
        if (mDownloadIds.containsKey(downloadTask.getSongId())) {
            PRDownloader.resume(mDownloadIds.get(downloadTask.getSongId()));
        } else { // 该任务第一次下载
            // Only the file name of the task path is used; the folder passed is
            // Constants.filePath.
            int downloadId = PRDownloader.download(downloadTask.getPlayUrl(), Constants.filePath, file.getName())
                    .build()
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            final long total = progress.totalBytes;
                            final long current = progress.currentBytes;
                            // Updates are throttled against currentTime: with the last update at
                            // 10000 ms, a report at 11400 ms is skipped and one at 11600 ms is
                            // applied and becomes the new reference.
                            long p = System.currentTimeMillis();

                            //每1.5秒更新数据
                            if (p - currentTime > 1500) {
                                YLog.i(System.currentTimeMillis() + "");
                                // The Runnable is run directly, so this work happens on whichever
                                // thread PRDownloader calls the listener on.
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (DownloadTask progressTask : taskList) {
                                            if (progressTask.getSongId().equals(downloadTask.getSongId())) {
                                                // breakSize, the progress saved at the last pause,
                                                // is added to the reported bytes; for example a
                                                // breakSize of 3 MB and 1 MB reported gives a
                                                // progress of 4 MB.
                                                progressTask.setTotalSize(total + progressTask.getBreakSize());
                                                progressTask.setState(DownConstants.LOADING);
                                                progressTask.setProgressSize(current + progressTask.getBreakSize());
                                                YLog.i(TAG, "下载进度：" + progressTask.getProgressSize() + "/" + progressTask.getTotalSize() + "  " + "state = " + progressTask.getState());
                                                // Each accepted update is written to the database,
                                                // so the stored progress is the last throttled
                                                // value.
                                                DbManager.getInstance().update(progressTask);
                                                break;
                                            }
                                        }
                                        //发送通知改变
                                        notifyChange();
                                        currentTime = p;
                                    }
                                }.run();
                            }

                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            YLog.i(System.currentTimeMillis() + "");
                            new Runnable() {
                                @Override
                                public void run() {
                                    for (DownloadTask task : taskList) {
                                        if (task.getSongId().equals(downloadTask.getSongId())) {
                                            task.setState(DownConstants.COMPLETE);
                                            task.setSaveTime(System.currentTimeMillis());
                                            // autoLoad runs after this task has left LOADING, so
                                            // it can start the next WAITING task; it runs before
                                            // the database write and the single-task event.
                                            autoLoad();
                                            YLog.i(TAG, "下载完成：" + task.getProgressSize() + "/" + task.getTotalSize() + "  " + "state = " + task.getState());
                                            DbManager.getInstance().update(task);
                                            notifySingleTask(task);
                                            break;
                                        }
                                    }
                                    notifyChange();
                                }
                            }.run();
                            // Dropping the id means a later download of this song starts anew
                            // rather than resuming.
                            mDownloadIds.remove(downloadTask.getSongId());
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A null error changes nothing.
                            if (error != null) {
                                if (error.getConnectionException() != null) {
                                    error.getConnectionException().printStackTrace();
                                }
                                mDownloadIds.remove(downloadTask.getSongId());
                                // task is the queue entry found by getTask, so the FAIL state is
                                // what the list and database hold; autoLoad then moves on and
                                // posts the change.
                                task.setState(DownConstants.FAIL);
                                DbManager.getInstance().update(task);
                                autoLoad();
                            }
                        }
                    });
            // Stored only after start returns, so a pause or cancel before this line finds no id.
            mDownloadIds.put(downloadTask.getSongId(), downloadId);
        }
    }

    /**
     * 开始下载
     *
     * @param downloadTask 下载任务
     */
    public void startDownload(DownloadTask downloadTask) {
        //将正在下载的任务暂停
        resumeCurrent();
        // resumeCurrent first sends every LOADING task back to WAITING and pauses it; with A
        // LOADING and B PAUSED, starting B leaves A WAITING, and B's completion lets autoLoad
        // resume A.
        download(downloadTask);
    }

    /**
     * 有条件地自动下载，只有当前没有下载任务时才会开启自动加载
     */
    public void autoLoad() {
        // Only LOADING counts here (false), so queued WAITING tasks do not block themselves.
        if (hasProcessingTask(false)) {
            return;//当前有任务正在加载时，跳过
        }
        // List order decides priority: the first WAITING task is marked LOADING and started, and
        // at most one is started per call.
        for (DownloadTask task : taskList) {
            if (task.getState() == DownConstants.WAITING) {
                task.setState(DownConstants.LOADING);
                download(task);
                break;
            }
        }
        // The change event is posted even when nothing was started.
        notifyChange();
    }

    /**
     * 加载下一个
     *
     * @param currentTask 当前任务
     */
    public void autoLoadNext(DownloadTask currentTask) {
        if (hasProcessingTask(false)) {
            return;
        }
        for (DownloadTask task : taskList) {
            // Same as autoLoad, except a WAITING task with currentTask's song id is passed over.
            if (task.getState() == DownConstants.WAITING && !currentTask.getSongId().equals(task.getSongId())) {
                task.setState(DownConstants.LOADING);
                download(task);
                break;
            }
        }
        notifyChange();
    }

    public List<DownloadTask> getTasks() {
        // Returns the live list, not a copy; changes made by callers affect the queue directly.
        return taskList;
    }

    /**
     * 判断当前是不是存在 等待或下载中的任务
     *
     * @return true->存在 false->不存在
     */
    public boolean hasProcessingTask(boolean fromCurrentLoad) {
        for (DownloadTask task : taskList) {
            // With fromCurrentLoad true, WAITING tasks also count as in progress; with false only
            // LOADING does.
            if (fromCurrentLoad && task.getState() == DownConstants.WAITING) {
                return true;
            }

            if (task.getState() == DownConstants.LOADING) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加到下载队列
     *
     * @param task 下载任务
     */
    public void addToQueue(FragmentActivity activity, DownloadTask task) {

        //1.检查权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Storage permission is requested first; on grant FlowRemindDialog decides when its
        // callback queues the task, and on refusal a dialog offers the permission settings page.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {//去流量提醒
                        FlowRemindDialog.mobileCheckAction(activity,
                                R.style.remind_DialogTheme,
                                1,
                                () -> addToQueue(task));

                    } else {
                        new BaseDialog.Builder(activity).setTitle(R.string.down_permission_error)
                                .setMessage(R.string.down_permission_error_msg)
                                .setCancelBtnText(R.string.btn_cancel)
                                .setOkBtnText(R.string.goto_setting)
                                .setOkBtnListener(v -> PermissionPageUtils.getInstance(activity).jumpPermissionPage())
                                .show();
                    }
                });
    }

    /**
     * 添加到下载队列
     *
     * @param task
     */
    public void addToQueue(DownloadTask task) {
        // Tasks lacking a song id or play URL are dropped without notice.
        if (TextUtils.isEmpty(task.getSongId())
                || TextUtils.isEmpty(task.getPlayUrl())) {
            return;
        }
        // Duplicates are judged by song id alone, so the same song under another column is not
        // queued again.
        if (checkInQueue(task.getSongId()))//如果已经存在，不继续下载
            return;
        taskList.add(task);
        // autoLoad only starts this task if its state is already WAITING and nothing is LOADING;
        // the database insert comes after that.
        autoLoad();
        DbManager.getInstance().insert(task);
    }

    public void removeFromQueue(DownloadTask task) {
        // The default removal also takes the task out of the list.
        removeFromQueue(task, true);
    }

    /**
     * Deletes the database row and the file at the task path, then cancels the PRDownloader
     * download if the task is LOADING. Pass sendMsg false while iterating taskList and remove
     * through the iterator, since removing from the list here would break that iteration. Both
     * events are posted either way.
     */
    public void removeFromQueue(DownloadTask task, boolean sendMsg) {
        DbManager.getInstance().delete(task);
        YLog.i(TAG, "delete success = " + FileUtils.deleteFile(FileUtils.getTaskPath(task)));
        if (sendMsg) {
            taskList.remove(task);
        }
        // A paused download keeps its id in mDownloadIds, because cancel only runs for LOADING.
        if (task.getState() == DownConstants.LOADING) {//说明正在下载
            if (mDownloadIds.containsKey(task.getSongId())) {
                PRDownloader.cancel(mDownloadIds.get(task.getSongId()));
                mDownloadIds.remove(task.getSongId());
            }
        }
        notifySingleTask(task);
        notifyChange();
    }

    /**
     * 批量删除当前栏目对应的已完成任务
     *
     * @param columnId 栏目id
     */
    public void removeCompleteTasksByColumnId(String columnId) {
        // A null column id removes nothing and posts no event.
        if (columnId == null) {
            return;
        }
        Iterator<DownloadTask> iterator = taskList.iterator();
        DownloadTask nextTask;
        while (iterator.hasNext()) {
            nextTask = iterator.next();
            if (nextTask.getState() == DownConstants.COMPLETE) {
                // Only COMPLETE tasks of the given column are removed; each removal posts its own
                // events before the final one.
                if (columnId.equals(nextTask.getColumnId())) {
                    removeFromQueue(nextTask, false);
                    iterator.remove();
                }
            }
        }
        notifyChange();
    }

    public List<DownloadTask> getCompleteTasks() {
        // Returns a new list, so callers can change it without touching the queue; the task
        // objects are shared.
        List<DownloadTask> tasks = new ArrayList<>();
        for (DownloadTask task : taskList) {
            if (task.getState() == DownConstants.COMPLETE) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    public DownloadTask getCompleteTask(String songId) {
        if (songId == null) {
            return null;
        }
        for (DownloadTask task : taskList) {
            // Only a COMPLETE entry is returned; an unfinished task with the same song id is
            // skipped and the search continues.
            if (!TextUtils.isEmpty(task.getSongId()) && task.getSongId().equals(songId)) {
                if (task.getState() == DownConstants.COMPLETE) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 删除未下载完成的任务
     */
    public void removeLoadingTasks() {
        // Every task not COMPLETE is removed from list, database and disk, including WAITING,
        // PAUSED and FAIL ones.
        Iterator<DownloadTask> iterator = taskList.iterator();
        while (iterator.hasNext()) {
            DownloadTask next = iterator.next();
            if (next.getState() != DownConstants.COMPLETE) {
                removeFromQueue(next, false);
                iterator.remove();
            }
        }
        // cancelAll and clearing the map also stop paused downloads, whose ids removeFromQueue
        // leaves in place.
        PRDownloader.cancelAll();
        mDownloadIds.clear();
        notifyChange();
    }

    /**
     * Matches on song id only, ignoring column; an empty id is reported as not queued.
     */
    public boolean checkInQueue(String songId) {
        if (TextUtils.isEmpty(songId)) {
            return false;
        }
        for (DownloadTask task : taskList) {
            if (task.getSongId() != null && task.getSongId().equals(songId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取某一个任务
     *
     * @param songId
     * @return
     */
    public DownloadTask getTask(String songId, String columnId) {
        // An empty song id yields null.
        if (TextUtils.isEmpty(songId)) {
            return null;
        }
        synchronized (taskList) {
            for (DownloadTask task : taskList) {
                if (task.getSongId() != null && task.getSongId().equals(songId)) {
                    // A null columnId matches only tasks without a column; a given columnId must
                    // equal the task's.
                    if (columnId == null) {
                        if (task.getColumnId() == null) {
                            return task;
                        }
                    } else {
                        if (columnId.equals(task.getColumnId())) {
                            return task;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * 暂停任务
     *
     * @param taskId 任务id，唯一索引
     */
    public void pauseTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        // The id stays in mDownloadIds, so the next download call for this song resumes it.
        if (mDownloadIds.containsKey(taskId)) {
            PRDownloader.pause(mDownloadIds.get(taskId));
        }
        for (DownloadTask task : taskList) {
            // This branch only logs.
            if (task.getState() == DownConstants.LOADING && task.getSongId().equals(taskId)) {//说明当前有下载任务
                YLog.i(TAG, "shouldAuto");
            }
            // Every entry with this song id is paused, whatever its column, and breakSize takes
            // the current progress so later progress reports add to it.
            if (task.getSongId().equals(taskId)) {
                YLog.i(TAG, "pauseTask");
                task.setState(DownConstants.PAUSED);
                task.setBreakSize(task.getProgressSize());
            }
        }
        notifyChange();
    }

    /**
     * 全部暂停
     */
    public void pauseAll() {
        for (DownloadTask task : taskList) {
            //由正在下载的和等待中的改为暂停
            if (task.getState() == DownConstants.LOADING || task.getState() == DownConstants.WAITING) {
                // The state is set before pauseTask, which sets PAUSED again and records
                // breakSize; a WAITING task without a downloader id only changes state.
                task.setState(DownConstants.PAUSED);
                pauseTask(task.getSongId());
            }
        }
        notifyChange();
        //暂停时顺便保存任务数据
        saveTasks();
    }

    /**
     * 继续所有下载
     */
    public void resumeAll() {
        // PAUSED and FAIL tasks become WAITING; autoLoad then starts the first one unless a task
        // is LOADING, and the rest follow one by one as each download completes or fails.
        for (DownloadTask task : taskList) {
            //由暂停或失败的改为等待
            if (task.getState() == DownConstants.PAUSED || task.getState() == DownConstants.FAIL) {
                task.setState(DownConstants.WAITING);
            }
        }
        autoLoad();
        notifyChange();
    }

    /**
     * 暂停正在下载的任务并改为等待
     */
    public void resumeCurrent() {
        // Each LOADING task is paused in PRDownloader and set to WAITING, so autoLoad later
        // resumes it through its stored id; breakSize is saved only when an id exists.
        for (DownloadTask task : taskList) {
            if (task.getState() == DownConstants.LOADING) {
                YLog.i(TAG, "resumecurrent");
                task.setState(DownConstants.WAITING);
                if (mDownloadIds.containsKey(task.getSongId())) {
                    PRDownloader.pause(mDownloadIds.get(task.getSongId()));
                    task.setBreakSize(task.getProgressSize());
                }
            }
        }
        notifyChange();
    }

    /**
     * 发送改变通知
     */
    private void notifyChange() {
        // Sent through the handler as what 0, so the EventBus post runs on the handler's looper
        // after this method returns.
        DownloadEvent downloadEvent = new DownloadEvent();
        downloadEvent.setDownloadTasks(taskList);
        Message message = new Message();
        message.what = 0;
        message.obj = downloadEvent;
        handler.sendMessage(message);
    }

    /**
     * 通知单个任务改变
     *
     * @param task
     */
    private void notifySingleTask(DownloadTask task) {
        TaskChangeEvent taskChangeEvent = new TaskChangeEvent();
        taskChangeEvent.setTask(task);
        Message message = new Message();
        // what 1 marks a single-task change; handleMessage posts it to EventBus like the list
        // event.
        message.what = 1;
        message.obj = taskChangeEvent;
        handler.sendMessage(message);
    }

    /**
     * 保存任务数据
     */
    public void saveTasks() {
        YLog.i(TAG, "onDestroy....save data");
        // Writes the whole list; called on pause-all and on destroy.
        DbManager.getInstance().saveTasks(taskList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is saved before mInstance is cleared, so states changed only in memory, such
        // as WAITING from resumeAll, are written.
        saveTasks();
        mInstance = null;
    }

    /**
     * @param urlAddress 地址
     * @return true:是url false:不是合格的url
     */
    public static boolean isUrl(String urlAddress) {
        //先转成小写
        if (TextUtils.isEmpty(urlAddress)) {
            return false;
        }
        String urls = urlAddress.toLowerCase(Locale.CHINA);
        return (urls.startsWith("http"));
    }

}
