/*
 * Shows a bottom sheet for one album track that offers download and share actions. `show` packs
 * the list item and album into the fragment arguments. `initData` reads them back, wires the click
 * listeners and asks `AlbumViewModel` for the song's full details. When the details arrive,
 * `curSongBean` is set, the anchor names and IDs are joined, and `setDownloadInfo` redraws the
 * download row from the matching task in the `DownloadService` singleton. `TaskChangeEvent` events
 * redraw that row again, and until the details arrive the download and share clicks only show
 * failure toasts.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.AlbumMoreBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AboutPayUtils;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.album_more_)
public class AlbumMoreDialog extends BaseSheetDialogFragment<AlbumMoreBinding> implements View.OnClickListener {

    /**
     * 专辑更多
     */
    String songId;
    /**
     * Byte size taken from the list item; it is shown in the size label only when above zero, and
     * it is copied onto `curSongBean` before a task is queued.
     */
    long songSize;
    /**
     * Built with `String.valueOf` from the album's provider code and sent with `songId` on the
     * non-program detail request.
     */
    String providerCode;//专辑的providerCode
    /**
     * Filled by `processSongBean` with the comma-joined anchor names; it stays empty when the song
     * has no non-null anchors.
     */
    String album_more_txt = "";
    String anchorpersonId = "";
    String albumId;
    String albumName;
    /**
     * Computed by `AboutPayUtils.isNeedBuySingleSong` when `show` is called, then carried through
     * the arguments.
     */
    private boolean buy_single = false;
    /**
     * The album list item itself; the `DownloadTask` is built from this and the album, not from
     * `curSongBean`.
     */
    private AlbumInfoBean.AlbumSongInfo songInfo;
    AlbumInfoBean albumInfoBean;
    /**
     * Stays null until the detail request returns a non-null `SongInfo`, so download and share
     * check it first.
     */
    SongInfoBean.SongInfo curSongBean;
    /**
     * Read from the "bFromAlbum" argument and defaults to false when the key is absent.
     */
    boolean bFromAlbum;
    private AlbumViewModel mAlbumVM;

    /**
     * Everything the dialog needs goes into the `Bundle`, so the item and album must be
     * `Serializable`.
     */
    public static void show(AlbumInfoBean.AlbumSongInfo _item, AlbumInfoBean albumInfoBean, FragmentActivity activity) {
        AlbumMoreDialog dialog = new AlbumMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putString("songId", _item.getId());
        bundle.putLong("songSize", _item.getFileSize());
        bundle.putSerializable("albumInfoBean", albumInfoBean);
        bundle.putBoolean("buy_single", AboutPayUtils.isNeedBuySingleSong(_item));
        bundle.putSerializable("songInfo", _item);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "AlbumMoreDialog");
    }

    @Override
    public void initData() {
        mAlbumVM = bindViewMNodel(AlbumViewModel.class);
        // `initData` needs an "albumInfoBean" argument, because the provider code, ID and name are
        // read from it at once.
        bFromAlbum = getArguments().getBoolean("bFromAlbum", false);
        songSize = getArguments().getLong("songSize", 0);
        songId = getArguments().getString("songId");
        buy_single=getArguments().getBoolean("buy_single",false);
        albumInfoBean = (AlbumInfoBean) getArguments().getSerializable("albumInfoBean");
        providerCode = String.valueOf(albumInfoBean.getProviderCode());
        albumId = albumInfoBean.getColumnId();
        albumName = albumInfoBean.getColumnName();
        songInfo = (AlbumInfoBean.AlbumSongInfo) getArguments().getSerializable("songInfo");
        ((AlbumMoreBinding)mView).closeBtn.setOnClickListener(this);
        ((AlbumMoreBinding)mView).albumMoreShareLayout.setOnClickListener(this);
        ((AlbumMoreBinding)mView).albumMoreDownloadLayout.setOnClickListener(this);
        CommUtils.setTibetTextHor(((AlbumMoreBinding)mView).albumMoreDownloadText, 19, 15);
        CommUtils.setTibetTextHor(((AlbumMoreBinding)mView).albumMoreShareLayout, 19, 15);
        CommUtils.setTibetTextHor(((AlbumMoreBinding)mView).closeBtn, 20, 16);
        // The request starts after the listeners are set, so a click that arrives before the
        // response still finds `curSongBean` null.
        getSongInfo();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The close button has no case of its own and goes straight to the dismiss below the
        // switch.
        switch (view.getId()) {
            case R.id.album_more_download_layout:
                if (curSongBean != null) {
                    // The lookup yields null when the download service is not running, and that is
                    // treated as "no task yet".
                    DownloadTask task = DownloadService.mInstance == null ? null
                            : DownloadService.mInstance.getTask(curSongBean.getId(), curSongBean.getColumnId());
                    // Whether the song may be downloaded depends on VIP status; when it may and a
                    // task already exists, only a toast is shown.
                    if (AboutPayUtils.isSupportDownloadSong(curSongBean, UserManager.getInstance().isVip())) {
                        if (task == null) {
                            download();
                        } else {
                            YToast.shortToast(getActivity(),R.string.add_down_task);
                        }
                    } else {
                        // When download is not allowed, a logged-in user gets the paid-content tip
                        // and everyone else is sent to login.
                        if (UserInfo.isLogin()) {
                            YToast.shortToast(getActivity(), R.string.pay_content_tips);
                        } else {
                            gotoLogin();
                        }
                    }
                } else {
                    YToast.shortToast(getActivity(),R.string.down_failed);
                }
                break;
            case R.id.album_more_share_layout:
                if (curSongBean != null) {
                    onClickWXShare();
                } else {
                    YToast.shortToast(getActivity(),R.string.share_failed);
                }
                break;
        }
        // Any click, including the close button, closes the dialog
        dismissAllowingStateLoss();
    }

    private void gotoLogin() {
        // The sheet is closed before the login screen opens.
        dismissAllowingStateLoss();
        JumpUtil.jumpLogin(getContext());
    }


    private void getSongInfo() {

        // Only `onSuccess` is overridden; a response with a null `SongInfo` is ignored and leaves
        // `curSongBean` unchanged.
        HttpCallBack<SongInfoBean> callBack = new HttpCallBack<SongInfoBean>() {
            @Override
            public void onSuccess(SongInfoBean o) {
                SongInfoBean.SongInfo bean = o.getSongInfo();
                if (bean != null) {
                    curSongBean = bean;
                    processSongBean();
                }
            }
        };
        // Data type 1 uses the program endpoint, keyed by `songId` alone; every other type also
        // sends `providerCode`.
        if (albumInfoBean.getDataType() == 1) {
            //节目
            mAlbumVM.getProgrameSongInfo(songId).observe(this, callBack);
        } else {
            mAlbumVM.getSongInfo(songId, providerCode).observe(this, callBack);
        }
    }

    /**
     * Example: anchors A (id 7), null and B (id 9) give `album_more_txt` "A,B" and
     * `anchorpersonId` "7,9". Null entries are skipped, and `substring(0, length - 1)` removes the
     * trailing comma. The download row is refreshed even when the list is null.
     */
    public void processSongBean() {
        if (curSongBean != null) {
            if (curSongBean.getAnchorpersonList() != null) {
                StringBuffer anchor_buff = new StringBuffer(); //播主
                StringBuffer anchorID_buff = new StringBuffer();//播主ID
                for (int i = 0; i < curSongBean.getAnchorpersonList().size(); i++) { //循环遍历播主
                    if (curSongBean.getAnchorpersonList().get(i) != null) {
                        anchor_buff.append(curSongBean.getAnchorpersonList().get(i).getAnchorpersonName());
                        anchor_buff.append(",");
                        anchorID_buff.append(curSongBean.getAnchorpersonList().get(i).getAnchorpersonId());
                        anchorID_buff.append(",");
                    }
                }
                // Only the name buffer is checked, but both buffers grow in the same loop step, so
                // the ID buffer is non-empty whenever it is.
                if (anchor_buff.length() > 0) {
                    anchorpersonId = anchorID_buff.toString().substring(0, anchorID_buff.length() - 1);
                    album_more_txt = anchor_buff.toString().substring(0, anchor_buff.length() - 1);
                }
            }
        }
        setDownloadInfo();
    }

    /**
     * The link is left empty when the song is VIP or paid (either flag equal to 1); otherwise it
     * is the download URL. An empty song logo falls back to the album logo.
     */
    private void onClickWXShare() {
        if (curSongBean != null && curSongBean.getShareUrl() != null) {
            String link = "";
            if (curSongBean.getIsVip() != 1 && curSongBean.getNeedPay() != 1) {
                link = curSongBean.getDownloadUrl();
            }
            String imageUrl = "";
            if (!TextUtils.isEmpty(curSongBean.getLogoUrl())) {
                imageUrl = curSongBean.getLogoUrl();
            } else {
                imageUrl = albumInfoBean.getLogoUrl();
            }

        } else {
            YToast.shortToast(getActivity(),R.string.share_failed);
        }
    }

    /**
     * 添加下载任务
     */
    private void download() {
        // Returns silently when the download service is not running.
        if (DownloadService.mInstance == null) return;
        // An empty URL or an `IfDownload` value of 0 means this song cannot be downloaded.
        if (TextUtils.isEmpty(curSongBean.getDownloadUrl()) || curSongBean.getIfDownload() == 0) {
            YToast.shortToast(getActivity(),R.string.not_support_down);
            return;
        }
        curSongBean.setfSize(songSize);
        // The task takes its data type from the album, which matches the branch used in
        // `getSongInfo`.
        DownloadTask task = new DownloadTask(songInfo, albumInfoBean);
        task.setDataType(albumInfoBean.getDataType());
        DownloadService.mInstance.addToQueue(getActivity(), task);
        // Redraws the row right after queuing so it shows the new task's state.
        setDownloadInfo();
    }

    /**
     * 下载任务有更新
     * 任务的状态改变、添加、删除、
     */
    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        // Any task change with a non-null task triggers a redraw, even one for another song,
        // because `setDownloadInfo` looks this song up again.
        DownloadTask update = event.getTask();
        if (update != null) {
            setDownloadInfo();
        }
    }

    /**
     * Picks one of three row states from this song's task. States 1 to 3 show the progress view
     * with `down_progress3`, state 4 shows `al_down3`, and no task or any other state shows the
     * download text and size. The row tag is "-1" in the first two states and "0" in the last.
     */
    public void setDownloadInfo() {
        if (DownloadService.mInstance != null) {
            DownloadTask task = DownloadService.mInstance.getTask(curSongBean.getId(), curSongBean.getColumnId());
            if (task != null && (task.getState() == 1 || task.getState() == 2 || task.getState() == 3)) {
                ((AlbumMoreBinding)mView).albumMoreDownloadProgress.setVisibility(View.VISIBLE);
                ((AlbumMoreBinding)mView).albumMoreDownloadLayout.setTag("-1");
                ((AlbumMoreBinding)mView). albumMoreDownloadText.setText(R.string.down_progress3);
                ((AlbumMoreBinding)mView).albumMoreDownloadText.setTextColor(0xFF747474);
                ((AlbumMoreBinding)mView).albumMoreSize.setVisibility(View.GONE);
            } else if (task != null && task.getState() == 4) {
                ((AlbumMoreBinding)mView).albumMoreDownloadProgress.setVisibility(View.GONE);
                ((AlbumMoreBinding)mView).albumMoreDownloadLayout.setTag("-1");
                ((AlbumMoreBinding)mView).albumMoreDownloadText.setText(R.string.al_down3);
                ((AlbumMoreBinding)mView).albumMoreDownloadText.setTextColor(0xFF747474);
                ((AlbumMoreBinding)mView).albumMoreSize.setVisibility(View.GONE);
            } else {
                ((AlbumMoreBinding)mView).albumMoreDownloadProgress.setVisibility(View.GONE);
                ((AlbumMoreBinding)mView).albumMoreDownloadLayout.setTag("0");
                ((AlbumMoreBinding)mView).albumMoreDownloadText.setText(R.string.down_txt);
                ((AlbumMoreBinding)mView).albumMoreDownloadText.setTextColor(0xFFEC535C);
                ((AlbumMoreBinding)mView).albumMoreSize.setVisibility(songSize > 0 ? View.VISIBLE : View.GONE);
                ((AlbumMoreBinding)mView).albumMoreSize.setText("(" + Util.byteToKbOrMb(songSize) + ")");
            }
        }
        // Applied again after the text changes, with the same arguments as in `initData`.
        CommUtils.setTibetTextHor(((AlbumMoreBinding)mView).albumMoreDownloadText,19,15);
    }
}
