package com.privilin.etherealsoundelderly.utils;

import com.privilin.etherealsoundelderly.model.PayAlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.user.UserManager;

/**
 * Whether a track is paid content the user is not entitled to. As in PlayerUtil, purchases
 * count only for a logged-in user.
 */
public class AboutPayUtils {

    /**
     * The track is sold on its own (songNeedPay) and not bought.
     */
    public static boolean isNeedBuySingleSong(AlbumInfoBean.AlbumSongInfo song) {
        return song.getSongNeedPay() == 1 && !bought(song.getIsSongPurchased());
    }

    /**
     * The track needs buying: it is a VIP track and the user is no VIP, or its album (needPay) or
     * itself (songNeedPay) is sold and not bought. A VIP track is free to a VIP even in a paid
     * album, as in PlayerUtil.isNeedPayAlbum.
     */
    public static boolean isNeedBuySong(AlbumInfoBean.AlbumSongInfo song, boolean isVip) {
        return needBuy(song, song.getIsSongPurchased(), isVip);
    }

    /**
     * Only tracks the user may listen to in full can be downloaded.
     */
    public static boolean isSupportDownloadSong(AlbumInfoBean.AlbumSongInfo song, boolean isVip) {
        return !isNeedBuySong(song, isVip);
    }

    public static boolean isSupportDownloadSong(SongInfoBean.SongInfo song, boolean isVip) {
        return !needBuy(song, song.getIsSongPurchased(), isVip);
    }

    private static boolean needBuy(PayAlbumInfoBean bean, int songPurchased, boolean isVip) {
        boolean vipTrack = bean.getIsVip() == 1;
        boolean albumSold = bean.getNeedPay() == 1;
        boolean songSold = bean.getSongNeedPay() == 1;
        return (vipTrack || albumSold || songSold)
                && !(vipTrack && isVip)
                && !(albumSold && bought(bean.getIsPurchased()))
                && !(songSold && bought(songPurchased));
    }

    private static boolean bought(int purchased) {
        return purchased == 1 && UserManager.getInstance().isLogin();
    }
}
