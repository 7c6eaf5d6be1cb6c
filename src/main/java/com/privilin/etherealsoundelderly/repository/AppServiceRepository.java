/*
 * Wraps the AppService endpoints for share info, server time, user feedback and update checks,
 * each scheduled through RxSchedulerUtils.applySchedulers. getShareInfo and getSystemTime also
 * have callback forms that subscribe through applySchedulersCallBack. Every method is an instance
 * method and no field state is kept.
 */
package com.privilin.etherealsoundelderly.repository;

import android.os.Build;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.api.AppService;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.model.ShareInfoBean;
import com.privilin.etherealsoundelderly.model.SysTimeBean;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;

import io.reactivex.Flowable;

/**
 * **************************************************************
 * * 应用服务 数据请求仓库类
 * **************************************************************
 */
public class AppServiceRepository extends BaseRepository {

    /**
     * Sends the two ids together with the fixed string "4.0.0".
     */
    public Flowable getShareInfo(String songContrastId, String listId) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AppService.class)
                .getShareInfo(songContrastId, listId, "4.0.0"));
    }

    /**
     * Callback form; it reuses the Flowable builder above so both forms send identical arguments.
     */
    public void getShareInfo(String songContrastId, String listId, HttpCallBack<ShareInfoBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getShareInfo(songContrastId,listId), callBack);
    }

    /**
     * Builds and subscribes in one expression. There is no Flowable-returning counterpart for the
     * server time.
     */
    public void getSystemTime(HttpCallBack<SysTimeBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AppService.class)
                .getSystemTime()), callBack);
    }

    /**
     * Puts the device model, the Android release string and the app version name, then a constant
     * "1", ahead of the caller's five values. These device fields come from android.os.Build at
     * call time, so callers never supply them.
     */
    public Flowable feedBack(String phone, String equipment, String name, String startTime, String endTime) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AppService.class)
                .feedBack(Build.MODEL, Build.VERSION.RELEASE,CntCenteApp.getAppVersionName(),"1",
                phone,equipment,name,startTime,endTime));

    }

    /**
     * Takes no parameters; the scheduled Flowable is returned for the caller to subscribe.
     */
    public Flowable getUpdateInfo(){
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AppService.class).getUpdateInfo());
    }

}
