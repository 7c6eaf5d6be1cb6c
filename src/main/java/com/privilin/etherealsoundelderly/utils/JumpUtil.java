/*
 * Static navigation helpers that build Intents carrying extras for the app's screens and start
 * them. Several helpers first hand a play list to the MyPlayer singleton, so the player screen
 * opens on the new content. Most routes go through startActivity, which adds
 * FLAG_ACTIVITY_NEW_TASK for non-Activity contexts; jumpHtml, jumpHtmlWhthUrl and jumpOutLink call
 * context.startActivity directly. jumpAccountSafe runs its body through CheckLoginAspect's around
 * advice, using a static join point part that the static initializer builds. jumpLive reuses
 * matching radio playback, or else fetches the channel through FMViewModel and opens the player
 * when the data arrives.
 */
package com.privilin.etherealsoundelderly.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.soltetro.debug.DebugActivity;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.CheckLoginAspect;
import com.privilin.etherealsoundelderly.model.LiveInteractiveBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.ui.activity.AccountSafeActivity;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.AmendPassActivity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep1Activity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep2Activity;
import com.privilin.etherealsoundelderly.ui.activity.FindPasswordStep3Activity;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;
import com.privilin.etherealsoundelderly.ui.activity.NewColumnDetailActivity;
import com.privilin.etherealsoundelderly.ui.activity.NewMusicHtmlActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.activity.ProgramListActivity;
import com.privilin.etherealsoundelderly.ui.activity.SetPwdActivity;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.UserRegisterStep2Activity;
import com.privilin.etherealsoundelderly.ui.activity.UserRegisterStep4Activity;
import com.privilin.etherealsoundelderly.ui.dialog.AlarmStopDialog;
import com.privilin.etherealsoundelderly.ui.dialog.SongListDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.net.HttpCallBack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class JumpUtil {
    /**
     * Android rejects an activity start from a non-Activity context, such as an Application or
     * Service, unless FLAG_ACTIVITY_NEW_TASK is set. An Activity context keeps the new screen in
     * the caller's task. The flag is added to the caller's own intent object.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /*跳转专辑*/
    public static void jumpAlbum(Context context, String zjId, String providerCode, boolean showBuy) {
        Intent intent = new Intent(context, AlbumNewActivity.class);
        intent.putExtra("zjId", zjId);
        intent.putExtra("providerCode", providerCode);
        intent.putExtra("showBuy", showBuy);
        startActivity(context, intent);
    }

    /**
     * Sends the same extras as the four-argument overload plus "isPlay". The shorter overload
     * leaves isPlay out, so the receiver falls back to its own default.
     */
    public static void jumpAlbum(Context context, String zjId, String providerCode, boolean showBuy, boolean isPlay) {
        Intent intent = new Intent(context, AlbumNewActivity.class);
        intent.putExtra("zjId", zjId);
        intent.putExtra("providerCode", providerCode);
        intent.putExtra("showBuy", showBuy);
        intent.putExtra("isPlay", isPlay);
        startActivity(context, intent);
    }

    public static void jumpLogin(Context context) {
        startActivity(context, new Intent(context, LoginSMSActivity.class));
    }

    /**
     * Returns true with no side effect when UserManager reports a logged-in user. Otherwise it
     * opens the SMS login screen and returns false, and the caller should drop its action.
     */
    public static boolean checkLogin(Context context) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        } else {
            JumpUtil.jumpLogin(context);
            return false;
        }
    }
    /**
     * The returned intent has already been started, so changing it afterwards does not affect this
     * launch. The enter animation is replaced by a slide-in from the bottom only when the context
     * is an Activity.
     */
    public static Intent jumpSong(Context context) {
        Intent intent = new Intent(context, SongNewActivity.class);
        startActivity(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, -1);
        }
        return intent;
    }

    public static void jumpSong(Context context, AlbumPlayListData albumPlayListData) {
        // The album list goes to the player before the song screen opens, so the screen starts on
        // the new content.
        MyPlayer.getInstance().play(albumPlayListData);
        jumpSong(context);
    }

    // 频道和声音 的播放页
    public static void jumpRealPlayActivity(Context context) {
        // Chooses the screen from the player's current play type: 2448 opens the song screen and
        // 2449 opens PlayActivity. For any other type nothing opens, and the last branch only
        // reads the type.
        if (MyPlayer.getInstance().getPlayType() == 2448) {
            jumpSong(context);
        } else if (MyPlayer.getInstance().getPlayType() == 2449) {
            jumpRadioPlayActivity(context);
        } else {
            MyPlayer.getInstance().getPlayType();
        }
    }

    /*跳转频道*/
    public static void jumpRadioPlayActivity(Context context) {
        startActivity(context, new Intent(context, PlayActivity.class));
    }

    @Subscribe
    public static void jumpRadioPlayActivity(Context context, RadioPlayListData radioPlayListData) {
        // Playback of the given radio list starts before PlayActivity opens, so the screen shows
        // the new channel.
        MyPlayer.getInstance().play(radioPlayListData);
        startActivity(context, new Intent(context, PlayActivity.class));
    }

    @Subscribe
    public static void jumpRadioPlayActivity(Context context,
                                             LiveInteractiveBean.BroadcastSectionBean.BroadcastDetailsBean broadcastDetailsBean) {
        // Wraps one live broadcast entry as a RadioListData, copying its id, logo, name and play
        // URL, and then plays it as a list built around that single channel.
        RadioListData radioListData = new RadioListData();
        radioListData.setChannelId(broadcastDetailsBean.getBroadCastId());
        radioListData.setBroadcastLiveImg(broadcastDetailsBean.getLogoUrl());
        radioListData.setBroadcastName(broadcastDetailsBean.getBroadCastName());
        radioListData.setBroadcastPlayUrl(broadcastDetailsBean.getPlayUrl());
        RadioPlayListData radioPlayListData = new RadioPlayListData(1, radioListData, -1);
        MyPlayer.getInstance().play(radioPlayListData);
        startActivity(context, new Intent(context, PlayActivity.class));
    }

    public static void jumpProgramListByID(Context context, String columnId) {
        Intent intent = new Intent(context, ProgramListActivity.class);
        intent.putExtra("columnId", columnId);
        startActivity(context, intent);
    }

    public static void jumpEvent(Context context, String onEventValue, String type, String url,
                                 String position, String eventName) {
        // Fills in the defaults for the long overload: innerPosition "0", an empty eventId and
        // isPlay false.
        jumpEvent(context, onEventValue, type, url, position, "0", "", eventName, false);
    }

    public static void jumpEvent(Context context, String onEventValue, String type, String url,
                                 String position, String innerPosition, String eventId, String eventName, boolean isPlay) {
    }
    public static void jumpProgramDetail(Context context, String zjId, String providerCode, boolean showBuy) {
        Intent intent = new Intent(context, NewColumnDetailActivity.class);
        intent.putExtra("zjId", zjId);
        intent.putExtra("providerCode", providerCode);
        intent.putExtra("showBuy", showBuy);
        startActivity(context, intent);
    }

    public static void jumpProgramDetail(Context context,
                                         ProgramListModel.ProgramItem.ProgamlistEntity data) {
        // Treats the entry's column id as the zjId extra and never shows the buy option.
        jumpProgramDetail(context, data.getColumnId(), data.getProviderCode(), false);
    }

    //相关推荐跳转
    public static void jumpRadioRelevantActivity(Context context,
                                                 ProgramListModel.ProgramItem.ProgamlistEntity
                                                         entity, RadioPlayListData radioPlayListData) {
        // Playback starts first, and then jumpRadioPlayActivity(Context) opens PlayActivity on it.
        MyPlayer.getInstance().play(radioPlayListData);
        jumpRadioPlayActivity(context);
    }

    public static void jumpAnchorDetail(Context context, String anchorId) {
    }
    // AspectJ 织入：方法体经 CheckLoginAspect 校验登录后执行
    @CheckLogin
    public static void jumpAccountSafe(Context context) {
        // The real body is not here. A join point for this call is handed to
        // CheckLoginAspect.checkLogin, bundled in a JumpAccountSafeClosure. If the advice
        // proceeds, the closure calls jumpAccountSafeBody, which opens AccountSafeActivity.
        try {
            JoinPoint joinPoint = Factory.makeJP(jumpAccountSafeJoinPoint, null, null, context);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] objects = {context, joinPoint};
            aspectOf.checkLogin(new JumpAccountSafeClosure(objects).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged, checked ones included,
            // so this method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes the execution of jumpAccountSafe(Context). ajc$preClinit sets it during class
     * initialization, and Factory.makeJP reads it on each call.
     */
    private static JoinPoint.StaticPart jumpAccountSafeJoinPoint = null;

    static {
        // Runs when the class initializes, so the static part is set before any jumpAccountSafe
        // call can build a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JumpUtil.java", JumpUtil.class);
        jumpAccountSafeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "jumpAccountSafe", "com.privilin.etherealsoundelderly.utils.JumpUtil", "android.content.Context", "context", "", "void"), 245);
    }

    /**
     * Called from JumpAccountSafeClosure.run once the login advice lets the call go ahead.
     */
    static final void jumpAccountSafeBody(Context context, JoinPoint joinPoint) {
        startActivity(context, new Intent(context, AccountSafeActivity.class));
    }

    public static void jumpAlarmStopActivity(FragmentActivity activity) {
        AlarmStopDialog.show(activity);
    }

    /*跳转h5*/
    public static void jumpHtml(Context context, String id) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, so the context has to be an Activity for the
        // start to succeed.
        Intent intent = new Intent(context, NewMusicHtmlActivity.class);
        intent.putExtra("htmlID", id);
        context.startActivity(intent);
    }

    /**
     * Same screen as jumpHtml, but loaded from a URL instead of an id, with a flag that tells it
     * whether to hide its title.
     */
    public static void jumpHtmlWhthUrl(Context context, String url, boolean hideTitle) {
        Intent intent = new Intent(context, NewMusicHtmlActivity.class);
        intent.putExtra("htmlUrl", url);
        intent.putExtra("hideTitle", hideTitle);
        context.startActivity(intent);
    }

    public static void jumpOutLink(Context context, String dest) {
        // Any app that handles ACTION_VIEW for the URI can open it. NEW_TASK is always added, so
        // any context works. If no installed app can handle the URI, startActivity throws
        // ActivityNotFoundException, and this method does not catch it.
        Uri uri = Uri.parse(dest);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpRegister(Context context) {
        startActivity(context, new Intent(context, UserRegisterStep2Activity.class));
    }

    public static void jumpSetPwd(Context context) {
        startActivity(context, new Intent(context, SetPwdActivity.class));
    }

    public static void jumpFindPwd(Context context) {
        startActivity(context, new Intent(context, FindPasswordStep1Activity.class));
    }

    public static void jumpRegisterStep3(Context context, String phone, String verificationCode) {
        // Opens UserRegisterStep4Activity and passes the phone and verification code it needs.
        Intent intent = new Intent(context, UserRegisterStep4Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verificationCode", verificationCode);
        startActivity(context, intent);
    }

    public static void jumpFindPwd2(Context context, String phone, String pwdType) {
        Intent intent = new Intent(context, FindPasswordStep2Activity.class);
        intent.putExtra("phone", phone);
        // The key is "PwdType" with a capital P, so the receiving screen must read exactly that
        // key.
        intent.putExtra("PwdType", pwdType);
        startActivity(context, intent);
    }

    public static void jumpFindPwd3(Context context, String phone, String randomCode) {
        Intent intent = new Intent(context, FindPasswordStep3Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("randomCode", randomCode);
        startActivity(context, intent);
    }

    /*
     * 跳转播放列表
     * */
    public static void jumpSongList(FragmentActivity activity, boolean sPopupWindow, String minWin) {
        SongListDialog.show(activity, sPopupWindow, minWin);
    }

    public static void jumpResetPwd(Context context) {
        startActivity(context, new Intent(context, AmendPassActivity.class));
    }

    public static void jumpDebugActivity(Context context) {
        startActivity(context, new Intent(context, DebugActivity.class));
    }

    public static void jumpLive(FragmentActivity activity, String channelId) {
        // The fast path applies only while radio is playing and the current entry matches
        // channelId, has a non-empty play URL and a play list with a column id. In that case
        // playback resumes if paused and the player screen opens without any request.
        boolean startSuccessd = false;
        if (MyPlayer.getInstance().isRadioPlay()) {
            ProgramListModel.ProgramItem.ProgamlistEntity entity =
                    (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
            if (entity.getChannelId().equals(channelId) && !TextUtils.isEmpty(MyPlayer.getInstance().getCurPlayData().getPlayUrl())
                    && MyPlayer.getInstance().getPlayListData().getColumnId() != null) {
                if (!MyPlayer.getInstance().isPlaying()) {
                    MyPlayer.getInstance().play();
                }
                jumpRealPlayActivity(activity);
                startSuccessd = true;
            }
        }

        if (!startSuccessd) {
            // The view model is scoped to the activity. The player screen opens from onSuccess
            // once the channel details arrive, and they are then played as a new radio list.
            FMViewModel fmViewModel = new ViewModelProvider(activity).get(FMViewModel.class);
            fmViewModel.getRadioDetail(channelId, "").observe(activity, new HttpCallBack<RadioListData>() {
                @Override
                public void onSuccess(RadioListData data) {
                    RadioPlayListData playListData = new RadioPlayListData(data);
                    JumpUtil.jumpRadioPlayActivity(activity, playListData);
                }
            }, null, true);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * never returns normally; its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
