/*
 * Launch screen that shows a one-time consent panel, then routes the user once: to the guide
 * screen on first install, or else to the main screen. Routing data comes from intent extras keyed
 * by "uniqueType" (handleIntent) or from a deep-link URI's query (h5LaunchApp), and is stored in
 * many string fields that skip later copies into the outgoing intent. The flow runs init, then
 * checkPermissionShow, then toInit, which calls enterApp and then initData; initData queues
 * handler message 102, and that message calls skip. The bFinish flag makes message 102 navigate at
 * most once, even when enterApp has already navigated.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.AdvertisementActivityBinding;
import com.privilin.etherealsoundelderly.event.MainActivityStartEvent;
import com.privilin.etherealsoundelderly.model.InitBean;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.DateUtil;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 启动页（广告页）
 */
@LayoutId(value = R.layout.advertisement_activity)
public class StartActivity extends BaseActivity<AdvertisementActivityBinding> {

    /**
     * Window in milliseconds for the double-back exit in onKeyDown: a second back press less than
     * 5000 ms after the last recorded one kills the process.
     */
    private long waitTime = 5000;//计时时长
    /**
     * Starts at 0, so the first back press always takes the toast branch, because the current time
     * minus 0 is far above 5000.
     */
    private long touchTime = 0;//计时
    /**
     * Set by initData only when the "GuideActivityShow" flag is absent; skip then goes to
     * GuideActivity instead of MainActivity.
     */
    private boolean firstLoad = false;//是否第一次安装
    /**
     * Guard shared by message 102, enterApp and handleIntent: once a path has navigated, it is set
     * so a queued 102 does nothing.
     */
    boolean bFinish = false;
    boolean bReadAdv = false;
    boolean isTokenSuccess = false;
    /**
     * Filled only for uniqueType "62" from the int extra "collectionType", which defaults to 0,
     * and forwarded by skip as "collectType".
     */
    private int collectType;

    private final boolean isNewAd = false;

    /**
     * Message 102 runs skip once, guarded by bFinish. Message 103 goes through jumpToMain, which
     * re-sends 102, so navigation always happens on a later turn of this handler, never inside
     * initData itself.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case 102:
                if (!bFinish) {
                    skip();
                    bFinish = true;
                }
                break;
            case 103:
                jumpToMain();
                break;
        }
        return true;
    });

    /**
     * 判断是否是再次点击跳转(外部应用可能重复启动多个)
     *
     * @return true 是直接跳出, false 不是第二次打开
     */
    private boolean isSecondOpen() {
        // Only a launcher MAIN launch into an existing task counts as a repeat; that instance
        // finishes itself and reports true so the caller stops.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return true;
            }
        }
        return false;
    }

    private void checkPermissionShow() {
        // An empty stored value means consent was never accepted. Only the enter button stores it,
        // so closing the app from the panel shows the panel again on the next launch.
        String permissionRequestShow = MmkvManager.get("permissionRequestShow", "");
        if (TextUtils.isEmpty(permissionRequestShow)) {
            View permissionStatement = LayoutInflater.from(this).inflate(R.layout.permission_statement, null);
            mView.permissionFrameLayout.addView(permissionStatement);

            setPermission(this, permissionStatement.findViewById(R.id.permission_content), getString(R.string.phone_permission_safe_sub2));
            permissionStatement.findViewById(R.id.btn_exit).setOnClickListener(view -> {
                finish();
            });

            permissionStatement.findViewById(R.id.btn_enter).setOnClickListener(view -> {
                // The flag is written before toInit, so later launches take the else branch
                // straight to toInit.
                MmkvManager.put("permissionRequestShow", "yes");
                mView.permissionFrameLayout.setVisibility(View.GONE);
                toInit();
            });
        } else {
            toInit();
        }
    }

    /**
     * Builds the consent text as the given sentence, then the user-service link, then "、", then
     * the privacy link, then the trailing text. Link ranges are taken from the buffer length
     * before and after each append. For example, if the sentence has 10 chars and the service
     * label 6, the service span is [10,16), the separator sits at 16 and the privacy span starts
     * at 17.
     */
    public static void setPermission(Context context, TextView tv, String permission) {
        StringBuffer permission_sb = new StringBuffer();
        //隐私语录
        permission_sb.append(permission);
        //注册协议
        int indexUserService = permission_sb.length();
        permission_sb.append(context.getString(R.string.user_service_));
        int indexUserServiceEnd = permission_sb.length();
        //分割线
        permission_sb.append("、");
        //隐私政策
        int indexPrivacy = permission_sb.length();
        permission_sb.append(context.getString(R.string.user_private_));
        int indexPrivacyEnd = permission_sb.length();

        permission_sb.append(context.getString(R.string.weclome_all_content));
        // Copied into a SpannableStringBuilder because the offsets recorded above index into this
        // same text, and spans can only be attached to a spannable.
        SpannableStringBuilder welcome_sb = new SpannableStringBuilder(permission_sb);
        // 设置点击事件
        setOpenUrl(context, welcome_sb, indexUserService, indexUserServiceEnd, context.getString(R.string.user_service_2), context.getString(R.string.user_service_url));
        setOpenUrl(context, welcome_sb, indexPrivacy, indexPrivacyEnd, context.getString(R.string.user_private_2), context.getString(R.string.privacy_url));
        // A transparent highlight hides the background box that TextView would draw on a tapped
        // link.
        tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        tv.setText(welcome_sb);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, and the
        // links would not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Opens HelpActivity with "url" and "title" extras. It is package-private and static so
     * WebLinkSpan can call it from a click.
     */
    static void runWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private static void setOpenUrl(Context context, SpannableStringBuilder style, int start, int end, String title, String url) {

        // With exclusive-exclusive flags, text inserted right at either edge is not added to the
        // link.
        style.setSpan(new WebLinkSpan(context, title, url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * enterApp runs first so that, when MainActivity already exists, it can navigate and set
     * bFinish before initData queues message 102.
     */
    private void toInit() {
        enterApp();
        loadFram();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same extras or URI dispatch as a fresh start when a new launch intent reaches
        // this instance.
        enterApp();
    }

    /**
     * With no URI the extras path is handled. With a URI, it only acts here when MainActivity
     * already exists. Otherwise initData reads the URI's "type" and, through message 102, skip
     * reaches h5LaunchApp.
     */
    private void enterApp() {
        Uri uri = getIntent().getData();
        YLog.i("h5 launch app uri a = " + uri);
        if (uri == null) {
            handleIntent();
        } else if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
            h5LaunchApp(uri);
            bFinish = true;
        }
    }

    private void loadFram() {
        initData();
    }

    @Override
    protected void init() {
        if (!isTaskRoot()) {
            enterApp();
            finish();
            return;
        }
        if (isSecondOpen()) {
            return;
        }
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).init();
        checkPermissionShow();
    }

    @Override
    public boolean hideHeader() {
        return true;
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    private void initData() {
        // When h5Type was not already set, it is taken from the launch URI's "type" parameter. It
        // stays null if that parameter is absent.
        if (TextUtils.isEmpty(h5Type) && getIntent().getData() != null) {
            //app关闭时，h5启动app会走init
            h5Type = getIntent().getData().getQueryParameter("type");
        }
        // An empty guide flag marks the first launch after install. The flag and an install
        // timestamp are stored so this block runs only once per install.
        if (TextUtils.isEmpty(MmkvManager.get("GuideActivityShow", ""))) {
            firstLoad = true;
            MmkvManager.put("GuideActivityShow", "yes");
            String formatInstallTime = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");
            YLog.i("====installTime==== " + formatInstallTime);
            MmkvManager.put("firstInstallTime", formatInstallTime);
        }

        // Both branches end in message 102. An empty h5Type takes one extra hop through 103 and
        // jumpToMain.
        if (TextUtils.isEmpty(h5Type)) {
            mHandler.sendEmptyMessage(103);
        } else {
            mHandler.sendEmptyMessage(102);
        }

    }


    private void jumpToMain() {
        YLog.d("StartActivity jumpToMain ");
        YLog.d("StartActivity jumpToMain return");
        mHandler.sendEmptyMessage(102);
    }

    /**
     * Routing values copied into the MainActivity intent by skip or h5LaunchApp. getStringExtra
     * and getQueryParameter return null for absent keys, so these "" defaults can be replaced by
     * null.
     */
    private String type;
    private String albumId = "";
    private String songId = "";
    private String songCollectionId = "";
    private String roomId = "";
    private String channelId = "";
    private String videoId = "";
    private String anchorId = "";
    private String columnId = "";
    private String programId = "";
    private String pageCode = "";
    private String questionId = "";
    private String informationId = "";
    private String videoCollectionId = "";
    private String shortAudioId = "";
    private String expertId = "";

    private void handleIntent() {
        // Pins the launch intent to this app's own package before its extras are read.
        getIntent().setPackage(getPackageName());
        type = getIntent().getStringExtra("uniqueType");
        if (!TextUtils.isEmpty(type)) {
            // Types "1" and "2" read no resource fields; they still reach MainActivity through
            // type and uniqueType.
            if (type.equals("1") || type.equals("2")) {

            } else if (type.equals(String.valueOf(3))) {
                //专辑
                albumId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(4))) {
                //单曲
                songId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(5)) || type.equals(String.valueOf(-5))) {
                //活动
                tittle = getIntent().getStringExtra("resourceName");
                activityId = getIntent().getStringExtra("resourceId");
                imgUrl = getIntent().getStringExtra("resourceLogo");
                webUrl = getIntent().getStringExtra("resourceUrl");
                createTime = getIntent().getStringExtra("createTime");
            } else if (type.equals(String.valueOf(6)) || type.equals(String.valueOf(-6))) {
                //文章
                informationId = getIntent().getStringExtra("resourceId");
                webUrl = getIntent().getStringExtra("resourceUrl");
                tittle = getIntent().getStringExtra("resourceName");
                imgUrl = getIntent().getStringExtra("resourceLogo");
                createTime = getIntent().getStringExtra("createTime");
            } else if (type.equals(String.valueOf(7))) {
                //频率
                channelId = getIntent().getStringExtra("resourceId");
                radioStationId = getIntent().getStringExtra("subResourceId");
                radioModelType = getIntent().getStringExtra("templateType");
                radioName = getIntent().getStringExtra("title");
                playUrl = getIntent().getStringExtra("playUrl");
                channelLogo = getIntent().getStringExtra("channelLogo");
                isMain = getIntent().getStringExtra("isMain");
            } else if (type.equals(String.valueOf(8)) || type.equals(String.valueOf(9)) || type.equals(String.valueOf(78))) {
                channelId = getIntent().getStringExtra("channelId");
                columnId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(10)) || type.equals(String.valueOf(11))) {
                //视频
                videoId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(12))) {
                //主播
                anchorId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(33))) {
                //视频合集
                videoCollectionId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(34))) {
                //短音频
                shortAudioId = getIntent().getStringExtra("resourceId");
            } else if (type.equals(String.valueOf(39)) || type.equals(String.valueOf(90))) {
                //其他、外链
                webUrl = getIntent().getStringExtra("url");
                tittle = getIntent().getStringExtra("tittle");
            } else if (type.equals(String.valueOf(42))) {
                //第三方URL
                webUrl = getIntent().getStringExtra("url");
                tittle = getIntent().getStringExtra("tittle");
                imgUrl = getIntent().getStringExtra("logo");
                shareUrl = getIntent().getStringExtra("url");
            }  else if (type.equals(String.valueOf(62))) {
                resourceId = getIntent().getStringExtra("resourceId");
                // Unlike the other branches, this reads an int extra, with 0 when it is absent.
                collectType = getIntent().getIntExtra("collectionType", 0);
            } else if(type.equals(String.valueOf(71))){
                resourceId = getIntent().getStringExtra("resourceId");
            } else if(type.equals(String.valueOf(75))){
                resourceId = getIntent().getStringExtra("resourceId");
            } else if(type.equals(String.valueOf(79))){
                resourceId = getIntent().getStringExtra("resourceId");
            } else if(type.equals(String.valueOf(80))){
                //情景电台
                resourceId = getIntent().getStringExtra("sceneRadioId");
                songId = getIntent().getStringExtra("resourceId");
            } else if(type.equals(String.valueOf(97))){
                resourceId = getIntent().getStringExtra("resourceId");
            }
            // While MainActivity exists this navigates at once and sets the bFinish guard, so
            // message 102 does not navigate again.
            if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
                skip();
                bFinish = true;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default finish. For example, a press at time
        // T shows the toast and records T; a press at T+2000 is under 5000, so the process is
        // killed; a press at T+6000 would toast again.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                YToast.shortToast(this, R.string.once_click_back);
                touchTime = currentTime;
            } else {
                Process.killProcess(Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (bReadAdv) {
            if (isTokenSuccess) {
                mHandler.sendEmptyMessage(102);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bReadAdv = true;
    }

    /**
     * The no-argument form passes no InitBean, so a launch URI on this intent routes through
     * h5LaunchApp.
     */
    public void skip() {
        skip(null);
    }


    public void skip(InitBean initBean) {
        // On first install the guide screen is started and none of the routing extras are passed
        // on.
        if (firstLoad) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivityNoAnim(intent);
        } else {
            // h5LaunchApp finishes the activity itself, so this branch returns instead of reaching
            // the finish below.
            if (null == initBean) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    h5LaunchApp(uri);
                    return;
                }
            }
            // Every routing field is copied whatever the type, so MainActivity receives empty or
            // null strings for the parts a type did not set. The type is sent under both "type"
            // and "uniqueType".
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("webUrl", webUrl);
            intent.putExtra("tittle", tittle);
            intent.putExtra("type", type);
            intent.putExtra("songId", songId);
            intent.putExtra("roomId", roomId);
            intent.putExtra("columnId", columnId);
            intent.putExtra("programId", programId);
            intent.putExtra("channelId", channelId);
            intent.putExtra("albumId", albumId);
            intent.putExtra("videoId", videoId);
            intent.putExtra("anchorId", anchorId);
            intent.putExtra("uniqueType", type);
            intent.putExtra("resourceId", resourceId);
            intent.putExtra("expertId", expertId);
            intent.putExtra("questionId", questionId);
            intent.putExtra("informationId", informationId);
            intent.putExtra("videoCollectionId", videoCollectionId);
            intent.putExtra("radioStationId", radioStationId);
            intent.putExtra("radioModelType", radioModelType);
            intent.putExtra("radioName", radioName);
            intent.putExtra("playUrl", playUrl);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("shareUrl", shareUrl);
            intent.putExtra("activityId", activityId);
            intent.putExtra("h5Type", h5Type);
            intent.putExtra("channelLogo", channelLogo);
            intent.putExtra("isMain", isMain);
            intent.putExtra("playUrl", playUrl);
            intent.putExtra("fandomId", fandomId);
            intent.putExtra("turnInfoId", turnInfoId);
            intent.putExtra("title", title);
            intent.putExtra("resType", resType);
            intent.putExtra("appMenuId",appMenuId);
            intent.putExtra("albumCollectionId",albumCollectionId);
            intent.putExtra("collectType", collectType);
            if (null != initBean) {
                intent.putExtra("initBean", initBean);
            }
            // When MainActivity already exists, the intent goes out as an EventBus event instead
            // of starting a new screen.
            startMainActivity(intent);

        }
        // Runs on both the guide path and the main path, so this screen never stays behind the
        // next one.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair triggers navigation; every other result is
        // ignored here.
        if (requestCode == 100 && resultCode == 101) {
            skip();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued 102 or 103, so skip cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Left null until a URI's "type" is read; initData and skip test it with TextUtils.isEmpty,
     * which treats null and "" alike.
     */
    private String h5Type;
    private String webUrl = "";
    private String tittle = "";
    private String turnInfoId = "";

    private String radioStationId = "";
    private String radioModelType = "";
    private String radioName = "";
    private String playUrl = "";
    private String isMain = "";
    private String fandomId = "";
    private String title = "";
    private String resType = "";
    private String appMenuId = "";
    private String albumCollectionId = "";
    private String shareUrl = "";
    private String imgUrl = "";
    private String activityId = "";
    private String createTime = "";
    private String resourceId = "";
    private String channelLogo = "";

    /**
     * Maps the URI's "type" to the query parameters that type uses, writes them into the shared
     * fields, and forwards a fixed set of them. For example, type "11" reads roomId, channelId,
     * columnId and programId.
     */
    private void h5LaunchApp(Uri uri) {
        Intent intent = new Intent(this, MainActivity.class);
        h5Type = uri.getQueryParameter("type");
        YLog.i("h5 launch app h5Type = " + h5Type);
        // A null or unlisted type matches no case, so the extras carry whatever the fields already
        // hold, "" by default.
        if (h5Type != null) {
            switch (h5Type) {
                case "1":
                case "9":
                    songId = uri.getQueryParameter("songId");
                    break;
                case "3":
                case "7":
                    channelId = uri.getQueryParameter("channelId");
                    break;
                case "2":
                case "8":
                    albumId = uri.getQueryParameter("albumId");
                    break;
                case "4":
                case "15":
                    anchorId = uri.getQueryParameter("anchorId");
                    break;
                case "6":
                    albumCollectionId = uri.getQueryParameter("albumCollectionId");
                    break;
                case "10":
                    songCollectionId = uri.getQueryParameter("songCollectionId");
                    break;
                case "11":
                    roomId = uri.getQueryParameter("roomId");
                    channelId = uri.getQueryParameter("channelId");
                    columnId = uri.getQueryParameter("columnId");
                    programId = uri.getQueryParameter("programId");
                    break;
                case "12":
                    webUrl = uri.getQueryParameter("webUrl");
                    pageCode = uri.getQueryParameter("pageCode");
                    break;
                case "13":
                    pageCode = uri.getQueryParameter("pageCode");
                    break;
                case "14":
                    channelId = uri.getQueryParameter("channelId");
                    songId = uri.getQueryParameter("optionId");
                    break;
                case "5":
                    turnInfoId = uri.getQueryParameter("turnInfoId");
                    title = uri.getQueryParameter("title");
                    resType = uri.getQueryParameter("resType");
                    appMenuId = uri.getQueryParameter("appMenuId");
                    break;
            }
        }
        intent.putExtra("albumId", albumId);
        intent.putExtra("h5Type", h5Type);
        intent.putExtra("roomId", roomId);
        intent.putExtra("songId", songId);
        intent.putExtra("columnId", columnId);
        intent.putExtra("programId", programId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("songCollectionId", songCollectionId);
        intent.putExtra("turnInfoId", turnInfoId);
        intent.putExtra("title", title);
        intent.putExtra("resType", resType);
        intent.putExtra("appMenuId", appMenuId);
        intent.putExtra("pageCode", pageCode);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("albumCollectionId", albumCollectionId);

        // The activity finishes here whether a new MainActivity was started or an event was
        // posted.
        startMainActivity(intent);
        finish();
    }

    /**
     * Chooses between delivery to a running MainActivity, which receives a MainActivityStartEvent,
     * and a fresh start without animation.
     */
    private void startMainActivity(Intent intent) {
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
            EventBus.getDefault().post(new MainActivityStartEvent(intent));
        } else {
            startActivityNoAnim(intent);
        }
    }

}
