/*
 * Keeps one ongoing playback notification in step with the shared player's current item. A single
 * instance builds the notification and its channel once, then the player service pins it through
 * showNotification. Later updates go through setNoticeContent, which debounces them through a
 * Handler message into onUpdateContent. Each update takes a fresh snapshot of the player and
 * compares it with the last one, so only changed text, cover or play/pause icon is redrawn. Cover
 * images load asynchronously with Glide, and their callbacks re-post under the same NOTIFY_ID.
 */
package com.privilin.etherealsoundelderly.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.NoticeConstant;
import com.privilin.etherealsoundelderly.model.NewsResultBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.library.GlideApp;
import com.privilin.library.util.YLog;

import java.lang.reflect.Method;

public class NoticePlayBar {

    private static String TAG = "NoticePlayBar";
    /**
     * Debounce window in milliseconds: each setNoticeContent call restarts it, so a burst of calls
     * yields one redraw.
     */
    private static final long delay_time = 500L;

    /**
     * Shared by startForeground, every notify call and cancel, so each update replaces the
     * foreground notification rather than adding a second one.
     */
    public static final int NOTIFY_ID = 1025;
    /**
     * Built once by initNormalNotification around mRemoteView; later RemoteViews edits only reach
     * the shade when this object is posted again.
     */
    private Notification notification;
    private NotificationCompat.Builder mMediaNoticeBuilder; //定制的通知
    private NotificationManager mNotificationManager;
    private NotificationManagerCompat mManagerCompat;
    private RemoteViews mRemoteView;
    private Context context;
    private static NoticePlayBar instance;
    private Handler handler;
    /**
     * Snapshot from the previous redraw; null until the first updateNoticeContent, which makes
     * that run redraw every field.
     */
    private PlayBarStateHolder lastState;
    /**
     * The app's package name doubles as the notification channel ID.
     */
    private String channelId = CntCenteApp.getContext().getPackageName();
    private String notificaton_name = (channelId + "_play_bar2");
    private boolean showMediaNotice = false;
    /**
     * Becomes true after the first showNotification; refreshNotification does nothing until then.
     */
    private boolean hasShow = false;
    /**
     * Cached pixel size of one dp; -1 means not yet measured, and the first cover load fills it
     * in.
     */
    private int dp = -1;
    private static final int MSG_WHAT_UPDATE = 0x100;


    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static NoticePlayBar getInstance(Context context) {
        if (instance == null) {
            instance = new NoticePlayBar(context);
            YLog.d(TAG + " init");
        }
        return instance;
    }

    /**
     * After this, the next getInstance call builds a fresh instance, including a new RemoteViews.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    /**
     * Cancels first, while handler is still set, so a pending update cannot fire after the fields
     * are cleared.
     */
    private void release() {
        cancelNotificationBar();
        handler.removeCallbacksAndMessages(null);
        mNotificationManager = null;
        context = null;
        handler = null;
    }

    /**
     * Drops any pending debounced update, removes the notification by ID and takes the service out
     * of the foreground; stopForeground(true) also removes the notification it was pinned with.
     * Any exception is printed and swallowed.
     */
    public void cancelNotificationBar() {
        YLog.d(TAG + " cancelNotificationBar");
        try {
            if (handler != null) {
                handler.removeMessages(MSG_WHAT_UPDATE);
                handler.removeCallbacks(null);
            }
            if (mManagerCompat != null) {
                mManagerCompat.cancel(NOTIFY_ID);
            }
            if (XlPlayerService.instance != null) {
                XlPlayerService.instance.stopForeground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NoticePlayBar(Context context) {
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so this instance
        // must be created on a thread with a Looper, and every onUpdateContent runs on that
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_WHAT_UPDATE) {
                    onUpdateContent();
                }
            }
        };
        // Built after the handler exists, so the notification is ready as soon as the constructor
        // returns.
        initNotificationBar();
    }

    public boolean useMediaStyleNotification() {
        // Fixed to false, so initNotificationBar always takes the custom RemoteViews branch and
        // showMediaNotice stays false.
        return false;
    }

    public static boolean isOppoBrand() {
        // Case-insensitive substring test on the device brand; an empty or null brand gives false.
        String BRAND = Build.BRAND;
        if (!TextUtils.isEmpty(BRAND)) {
            if (BRAND.toLowerCase().contains("oppo")) {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedUseMediaStyleForMiui() {
        boolean isUseMediaStyle = false;
        int uiCode;
        try {
            // Falls back to "7" if the property is missing; a value that is not a number gives
            // uiCode 0. For example "9" gives 9, and 9 >= 8 returns true.
            String value = getSystemProperties("ro.miui.ui.version.code", "7");
            uiCode = Integer.parseInt(value);
        } catch (Exception e) {
            uiCode = 0;
        }
        boolean compareVersion = uiCode >= 8;
        // True if either test passes, so a device reporting version name "V10" qualifies even when
        // its version code is below 8.
        if (isMiUICode() || compareVersion) {
            isUseMediaStyle = true;
        }
        return isUseMediaStyle;
    }

    public boolean isMiUICode() {
        int uiCode;
        try {
            String value = getSystemProperties("ro.miui.ui.version.code", "7");
            String valueV10 = getSystemProperties("ro.miui.ui.version.name", "");
            // Only an exact code "8" or an exact name "V10" counts; "9" or "V11" do not.
            if ("8".equals(value) || "V10".equals(valueV10)) {
                uiCode = 2;
            } else {
                uiCode = 1;
            }
        } catch (Exception e) {
            uiCode = 1;
        }
        boolean compareVersion = uiCode == 2;
        return compareVersion;
    }


    public String getSystemProperties(String keys, String defaultValue) {
        String str;
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure
            // along the way returns defaultValue.
            Class spclz = Class.forName("android.os.SystemProperties");
            Method method = spclz.getMethod("get", String.class, String.class);
            str = (String) method.invoke(null, keys, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
            str = defaultValue;
        }
        return str;
    }

    private void initNormalNotification() {
        // Every button sends the same broadcast action and differs only in the "actionId" extra.
        // Because extras do not count when PendingIntents are matched, each one gets its own
        // request code (0, 3, 1, 6); otherwise FLAG_UPDATE_CURRENT would merge them into one.
        Intent stopIntent = new Intent();
        stopIntent.setAction(NoticeConstant.INTENT_ACTION);
        stopIntent.putExtra("actionId", 0);
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0,
                stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //下一曲事件
        Intent nextIntent = new Intent();
        nextIntent.setAction(NoticeConstant.INTENT_ACTION);
        nextIntent.putExtra("actionId", 3);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 3,
                nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteView.setOnClickPendingIntent(R.id.iv_play_next, nextPendingIntent);

        //关闭事件
        Intent closeIntent = new Intent();
        closeIntent.setAction(NoticeConstant.INTENT_ACTION);
        closeIntent.putExtra("actionId", 1);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 1,
                closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteView.setOnClickPendingIntent(R.id.iv_close, closePendingIntent);

        //播放暂停事件
        Intent playPauseIntent = new Intent();
        playPauseIntent.setAction(NoticeConstant.INTENT_ACTION);
        playPauseIntent.putExtra("actionId", 6);
        PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(context, 6,
                playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteView.setOnClickPendingIntent(R.id.iv_play_pause, playPausePendingIntent);

        // This local builder shadows the field, so mMediaNoticeBuilder stays null on this path.
        // showNotification, getNotify and refreshNotification therefore use the prebuilt
        // notification.
        NotificationCompat.Builder mMediaNoticeBuilder = new NotificationCompat.Builder(context, channelId);
        mMediaNoticeBuilder.setSound(null);
        // Tapping the body of the notification sends the actionId 0 broadcast.
        mMediaNoticeBuilder.setContentIntent(stopPendingIntent)
                .setOngoing(true)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.app_notice_icon);

        mMediaNoticeBuilder.setCustomContentView(mRemoteView);
        // Matches API 29 and above, plus an API 28 preview build.
        if (Build.VERSION.SDK_INT >= 29
                || (Build.VERSION.SDK_INT == 28 && Build.VERSION.PREVIEW_SDK_INT > 0)) {
            //AndroidQ对应29 或者AndroidQ Preview版本
            mMediaNoticeBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mMediaNoticeBuilder.setGroup(notificaton_name);
        }
        notification = mMediaNoticeBuilder.build();
    }

    private boolean isArticle() {
        // The NewsResultBean casts in the callers depend on this being true only when the current
        // play-list data is such a bean.
        if (MyPlayer.getInstance().getPlayType() == 2450
                && MyPlayer.getInstance().getPlayListData().getPlay_type() == 5) {
            return true;
        } else {
            return false;
        }
    }

    private void createMediaStyleNotification() {
        Intent stopIntent = new Intent();
        stopIntent.setAction(NoticeConstant.INTENT_ACTION);
        stopIntent.putExtra("actionId", 0);
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0,
                stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mMediaNoticeBuilder = new NotificationCompat.Builder(context, channelId);
        mMediaNoticeBuilder.setSound(null);

        // Computed before the lastState check, so the text line always comes from a fresh snapshot
        // (or the article name), even when the title comes from lastState.
        String album_name = getNewState().content;
        if (isArticle()) {
            album_name = ((NewsResultBean) MyPlayer.getInstance().getCurPlayListData()).name;
        }
        String logo;
        if (lastState == null) {
            PlayBarStateHolder state = getNewState();

            mMediaNoticeBuilder.setContentIntent(stopPendingIntent)
                    .setContentTitle(state.title)
                    .setContentText(album_name)
                    .setSmallIcon(R.drawable.app_notice_icon);

            // addActions appends five actions: a placeholder, play/pause, next, close and another
            // placeholder. updateMediaNotice depends on play/pause being at index 1.
            addActions(mMediaNoticeBuilder, state);
            logo = state.logoUrl;

        } else {
            mMediaNoticeBuilder.setContentIntent(stopPendingIntent)
                    .setContentTitle(lastState.title)
                    .setContentText(album_name)
                    .setSmallIcon(R.drawable.app_notice_icon);

            addActions(mMediaNoticeBuilder, lastState);
            logo = lastState.logoUrl;
        }

        mMediaNoticeBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(1, 2, 3);
        mMediaNoticeBuilder.setStyle(mediaStyle);
        mMediaNoticeBuilder.setOngoing(true);
        mMediaNoticeBuilder.setShowWhen(true);
        if (Build.VERSION.SDK_INT >= 29
                || (Build.VERSION.SDK_INT == 28 && Build.VERSION.PREVIEW_SDK_INT > 0)) {
            //AndroidQ对应29 或者AndroidQ Preview版本
            mMediaNoticeBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mMediaNoticeBuilder.setGroup(notificaton_name);
        }

        // The notification is posted only when the cover load succeeds or fails.
        getLargeIcon(logo);
    }

    /**
     * Requires createMediaStyleNotification to have run first, because it replaces action index 1
     * in place.
     */
    private void updateMediaNotice() {
        boolean miuiContent = isMiUICode();
        String logo;
        String title, content;
        boolean playing;
        if (lastState == null) {
            PlayBarStateHolder state = getNewState();
            logo = state.logoUrl;
            title = state.title;
            content = state.content;
            playing = state.isPlaying;
        } else {
            logo = lastState.logoUrl;
            title = lastState.title;
            content = lastState.content;
            playing = lastState.isPlaying;
        }

        String album_name = content;
        if (isArticle()) {
            album_name = ((NewsResultBean) MyPlayer.getInstance().getCurPlayListData()).name;
        }
        mMediaNoticeBuilder.setContentTitle(title);
        mMediaNoticeBuilder.setContentText(album_name);


        Intent playPauseIntent = new Intent();
        playPauseIntent.setAction(NoticeConstant.INTENT_ACTION);
        playPauseIntent.putExtra("actionId", 6);
        PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(context, 6,
                playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Action mPlayAction;
        if (playing) {// 暂停按钮
            mPlayAction = new NotificationCompat.Action(miuiContent ?
                    R.drawable.notice_media_pause_new : R.drawable.notice_media_pause, "", playPausePendingIntent);
        } else {
            mPlayAction = new NotificationCompat.Action(miuiContent ?
                    R.drawable.notice_media_play_new : R.drawable.notice_media_play, "", playPausePendingIntent);
        }
        // Replaces the play/pause action without rebuilding the builder, so the other actions and
        // the style stay as they were.
        mMediaNoticeBuilder.mActions.set(1, mPlayAction);
        if (mManagerCompat != null) {
            mManagerCompat.notify(NOTIFY_ID, mMediaNoticeBuilder.build());
        }
        // Posts once with the old large icon, then again when the cover finishes loading.
        getLargeIcon(logo);
    }

    private void getLargeIcon(String logo) {
        if (dp == -1) {
            dp = CommUtils.dp2px(context, 1);
        }
        // Square target of 99 dp in pixels. For example, with dp = 3 it is 297 x 297 before
        // centerCrop.
        int len = 99 * dp;
        GlideApp.with(context)
                .asBitmap()
                .load(logo)
                .centerCrop()
                .into(new CustomTarget<Bitmap>(len, len) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Fires asynchronously, possibly after later updates; it posts whatever
                        // the builder holds at that moment.
                        mMediaNoticeBuilder.setLargeIcon(resource);
                        if (mManagerCompat != null) {
                            mManagerCompat.notify(NOTIFY_ID, mMediaNoticeBuilder.build());
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On a failed load the launcher icon is used instead, so the notification
                        // still gets a large icon.
                        mMediaNoticeBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.ic_launcher));
                        if (mManagerCompat != null) {
                            try {
                                mManagerCompat.notify(NOTIFY_ID, mMediaNoticeBuilder.build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void addActions(NotificationCompat.Builder builder, PlayBarStateHolder state) {
        boolean miuiContent = isMiUICode();
        //最开始的距离 占位
        builder.addAction(R.drawable.sh_dot, "", null);
        //播放暂停事件
        Intent playPauseIntent = new Intent();
        playPauseIntent.setAction(NoticeConstant.INTENT_ACTION);
        playPauseIntent.putExtra("actionId", 6);
        PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(context, 6,
                playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (state.isPlaying) {// 暂停按钮
            // The MIUI check picks the alternate drawable set; every button uses the same choice.
            builder.addAction(miuiContent ?
                    R.drawable.notice_media_pause_new : R.drawable.notice_media_pause, "", playPausePendingIntent);
        } else {
            builder.addAction(miuiContent ?
                    R.drawable.notice_media_play_new : R.drawable.notice_media_play, "", playPausePendingIntent);
        }
        //下一曲事件
        Intent nextIntent = new Intent();
        nextIntent.setAction(NoticeConstant.INTENT_ACTION);
        nextIntent.putExtra("actionId", 3);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 3,
                nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(miuiContent ?
                R.drawable.notice_media_next_new : R.drawable.notice_media_next, "", nextPendingIntent);

        //关闭事件
        Intent closeIntent = new Intent();
        closeIntent.setAction(NoticeConstant.INTENT_ACTION);
        closeIntent.putExtra("actionId", 1);
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 1,
                closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(miuiContent ?
                R.drawable.notice_media_close_new : R.drawable.notice_media_close, "", closePendingIntent);

        // A trailing placeholder balances the leading one; it is left out of the compact view.
        builder.addAction(R.drawable.sh_dot, "", null);
    }

    private void initNotificationBar() {

        // Created before either branch, because initNormalNotification wires its click targets
        // onto this view.
        mRemoteView = new RemoteViews(context.getPackageName(), R.layout.notice_play_bar);

        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mManagerCompat = NotificationManagerCompat.from(context);

        // Channels exist only from API 26. An existing channel is reused, since its importance and
        // sound cannot be changed by the app once created. Low importance with no sound keeps the
        // frequent updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
            if(channel == null) {
                channel = new NotificationChannel(channelId, notificaton_name,
                        NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setDescription(notificaton_name);
                mNotificationManager.createNotificationChannel(channel);
            }
        }

        if (useMediaStyleNotification()) {
            showMediaNotice = true;
            createMediaStyleNotification();
        } else {
            showMediaNotice = false;
            initNormalNotification();
        }
    }

    public void showNotification() {
        // Only the first call pins the service. hasShow is set even when the service instance is
        // null, so a later call will not retry.
        if (hasShow) {//只显示一次
            return;
        }
        try {
            if (XlPlayerService.instance != null) {
                //将Service设置为前台服务
                if (notification != null) {
                    // The prebuilt notification takes priority; the media builder is used only
                    // when no prebuilt notification exists.
                    XlPlayerService.instance.startForeground(NOTIFY_ID, notification);
                } else if (mMediaNoticeBuilder != null) {
                    XlPlayerService.instance.startForeground(NOTIFY_ID, mMediaNoticeBuilder.build());
                }
            }
            hasShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only if neither path has built anything.
     */
    public Notification getNotify() {
        if (notification != null) {
            return notification;
        }
        if (mMediaNoticeBuilder != null) {
            return mMediaNoticeBuilder.build();
        }
        return null;
    }

    private IBasePlayItemData getCurPlaySong() {
        return MyPlayer.getInstance().getCurPlayData();
    }

    /**
     * Posts nothing until showNotification has run, so the notification cannot show up before the
     * service is pinned.
     */
    public void refreshNotification() {
        try {
            if (mManagerCompat != null && notification != null && hasShow) {
                mManagerCompat.notify(NOTIFY_ID, notification);
            } else if (mManagerCompat != null && mMediaNoticeBuilder != null && hasShow) {
                mManagerCompat.notify(NOTIFY_ID, mMediaNoticeBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时更新 RemoteView
     */
    public void setNoticeContent() {
        YLog.d(TAG + " setNoticeContent");
        // A null mRemoteView means the notification was never built, so it is built here before
        // the update is queued.
        if (mRemoteView == null) {
             initNotificationBar();
        }
        // Removing the pending message first is what makes this a debounce: calls at 0, 200 and
        // 400 ms produce a single update near 900 ms.
        handler.removeMessages(MSG_WHAT_UPDATE);
        handler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE, delay_time);
    }

    private synchronized void onUpdateContent() {
        // The snapshot here is used only by the custom-view branch; updateMediaNotice reads its
        // own.
        PlayBarStateHolder state = getNewState();
        if (showMediaNotice) {
            updateMediaNotice();
        } else {
            updateNoticeContent(lastState, state);
        }
    }

    private void updateText(int resId, String str, RemoteViews mRemoteView) {
        mRemoteView.setTextViewText(resId, str);
    }

    private void updateImageResource(int resId, int drawableId, RemoteViews mRemoteView) {
        mRemoteView.setImageViewResource(resId, drawableId);
    }

    /**
     * The lastState parameter shadows the field, so the comparison uses the previous snapshot and
     * the field is then overwritten with the new one.
     */
    private synchronized void updateNoticeContent(PlayBarStateHolder lastState, PlayBarStateHolder state) {
        boolean needFresh = false;
        if(lastState != null) {
            if(!TextUtils.equals(lastState.title, state.title)) {
                updateText(R.id.tv_song_name, state.title, mRemoteView);
                needFresh = true;
            }

            String album_name;
            if (isArticle()) {
                // In article mode the album line is rewritten and reposted on every update,
                // whether or not it changed.
                album_name = ((NewsResultBean) MyPlayer.getInstance().getCurPlayListData()).name;
                updateText(R.id.tv_album_name, album_name, mRemoteView);
                needFresh = true;
            } else {
                if(!TextUtils.equals(lastState.content, state.content)) {
                    updateText(R.id.tv_album_name, state.content, mRemoteView);
                    needFresh = true;
                }
            }

            if(!TextUtils.equals(lastState.logoUrl, state.logoUrl)) {
                // A changed cover does not set needFresh, because updateBitmap posts on its own
                // when the image arrives.
                updateBitmap(state.logoUrl);
            }

            if (lastState.isPlaying != state.isPlaying) {
                // The drawable follows isPlaying alone: not playing selects icon_notice_pause and
                // playing selects icon_notice_play.
                updateImageResource(R.id.iv_play_pause, !state.isPlaying ? R.drawable.icon_notice_pause
                        : R.drawable.icon_notice_play, mRemoteView);
                needFresh = true;
            }
        } else {//开始更新

            updateBitmap(state.logoUrl);

            updateText(R.id.tv_song_name, state.title, mRemoteView);

            String album_name;
            if (isArticle()) {
                album_name = ((NewsResultBean) MyPlayer.getInstance().getCurPlayListData()).name;
                updateText(R.id.tv_album_name, album_name, mRemoteView);
            } else {
                updateText(R.id.tv_album_name, state.content, mRemoteView);
            }

            updateImageResource(R.id.iv_play_pause, !state.isPlaying ? R.drawable.icon_notice_pause
                    : R.drawable.icon_notice_play, mRemoteView);
            needFresh = true;
        }

        // Saved before the notify, so the next update compares against this snapshot even if
        // posting fails.
        this.lastState = state;
        if (needFresh) {
            YLog.d(TAG + " refresh notification");
            if (mManagerCompat != null) {
                try {
                    mManagerCompat.notify(NOTIFY_ID, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // These edits come after the notify above, so they reach the shade with the next post,
        // such as a cover callback or a later update. In radio mode they also overwrite the title
        // line with the app name.
        if (MyPlayer.getInstance().isRadioPlay()) {
            mRemoteView.setViewVisibility(R.id.tv_song_name_tibet, View.VISIBLE);
            mRemoteView.setTextViewText(R.id.tv_song_name_tibet, CntCenteApp.getContext().getString(R.string.app_name_tibet));
            mRemoteView.setTextViewText(R.id.tv_song_name, CntCenteApp.getContext().getString(R.string.app_name));
        } else {
            mRemoteView.setViewVisibility(R.id.tv_song_name_tibet, View.GONE);
        }
    }

    private void updateBitmap(String logoUrl) {
        int dp48;
        if (dp == -1) {
            dp = CommUtils.dp2px(context, 1);
        }
        // Same 99 dp square as getLargeIcon, with the dp value shared through the cached field.
        dp48 = 99 * dp;
        GlideApp.with(context)
                .asBitmap()
                .load(logoUrl)
                .centerCrop()
                .into(new CustomTarget<Bitmap>(dp48, dp48) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Writes into the same RemoteViews object that notification holds, so
                        // reposting notification shows the new cover.
                        mRemoteView.setImageViewBitmap(R.id.iv_cover, resource);
                        if (mManagerCompat != null) {
                            try {
                                mManagerCompat.notify(NOTIFY_ID, notification);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the launcher icon is shown so that the cover slot is not left
                        // empty.
                        mRemoteView.setImageViewResource(R.id.iv_cover, R.mipmap.ic_launcher);
                        if (mManagerCompat != null) {
                            try {
                                mManagerCompat.notify(NOTIFY_ID, notification);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private PlayBarStateHolder getNewState() {
        PlayBarStateHolder state = new PlayBarStateHolder();

        // Radio branch, marked by the code's own comment: the title is the album name and the text
        // line is the current program's Tibetan name, or a fixed string when that name is empty.
        if (MyPlayer.getInstance().getPlayType() == 2449) {// 电台
            String album = MyPlayer.getInstance().getPlayListData().getAlbumName();
            // This cast assumes that in radio mode the current item is a program entry.
            String name = ((ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData()).getTibetanName();
            if (TextUtils.isEmpty(name)) {
                name = CntCenteApp.getInstance().getString(R.string.no_program_list);
            }
            state.title = album;
            state.content = name;
        } else if (getCurPlaySong() != null) {
            String albumName = MyPlayer.getInstance().getPlayListData().getAlbumName();

            // When the play list's play_type is 3, the album line shows the item's column name; a
            // non-empty Tibetan name on an AlbumSongInfo item then takes precedence over both.
            if(MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                albumName = ((AlbumInfoBean.AlbumSongInfo) getCurPlaySong()).getColumnName();
            }
            if (MyPlayer.getInstance().getCurPlayData() instanceof AlbumInfoBean.AlbumSongInfo) {
                AlbumInfoBean.AlbumSongInfo songInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                String tibetanName = songInfo.getTibetanName();
                if (!TextUtils.isEmpty(tibetanName)) {
                    albumName = tibetanName;
                }
            }
            state.title = getCurPlaySong().getName();
            state.content = albumName;
        }
        state.logoUrl = getNotificationLogo();
        state.isPlaying = MyPlayer.getInstance().isPlaying();

        return state;
    }

    private String getNotificationLogo() {
        //通知栏显示电台台标
        String logo = MyPlayer.getInstance().getPlayListData().getCurPlayData().getLogo();
        if (TextUtils.isEmpty(logo)) {
            logo = MyPlayer.getInstance().getPlayListData().getAlbumLogo();
        }
        return logo;
    }

    /**
     * A plain snapshot compared field by field in updateNoticeContent, with null-tolerant string
     * checks through TextUtils.equals.
     */
    private class PlayBarStateHolder {
        String logoUrl;
        String title;
        String content;
        boolean isPlaying;
    }

}
