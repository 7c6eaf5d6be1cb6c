/*
 * Starts playback of a bare play URL without opening a detail screen. Each method builds a minimal
 * program list entry holding only the URL and a single logo. DataConvertUtils turns that entry
 * into a radio play list, which MyPlayer then plays. LiveNoJump first shows a toast saying the
 * details could not be entered, and RadioNoJump plays silently. A null logo URL becomes an empty
 * string, so the one-item logo list never holds a null address.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.List;

public class NoJumpUntil {
    public static void LiveNoJump(Context context, String playURL, String url) {
        // The toast appears before playback starts, so the user sees it even though no screen
        // opens.
        YToast.shortToast(context, R.string.enter_details_failed);
        // 下面这段是为了界面上图片能正常加载
        String logo = url == null ? "" : url;
        ImgListBean imgListBean = new ImgListBean(logo, "1");
        List<ImgListBean> imgLists = new ArrayList<>();
        imgLists.add(imgListBean);
        ProgramListModel.ProgramItem.ProgamlistEntity entity = new ProgramListModel.ProgramItem.ProgamlistEntity();
        entity.setPlayUrl(playURL);
        entity.setLogoList(imgLists);
        MyPlayer.getInstance().play(DataConvertUtils.getRadioPlayList(entity));
    }
    /**
     * Does the same as LiveNoJump, but without the toast.
     */
    public static void RadioNoJump(Context context, String playURL, String url) {
        // 下面这段是为了界面上图片能正常加载
        String logo = url == null ? "" : url;
        ImgListBean imgListBean = new ImgListBean(logo, "1");
        List<ImgListBean> imgLists = new ArrayList<>();
        imgLists.add(imgListBean);
        ProgramListModel.ProgramItem.ProgamlistEntity entity = new ProgramListModel.ProgramItem.ProgamlistEntity();
        entity.setPlayUrl(playURL);
        entity.setLogoList(imgLists);
        MyPlayer.getInstance().play(DataConvertUtils.getRadioPlayList(entity));
    }
}
