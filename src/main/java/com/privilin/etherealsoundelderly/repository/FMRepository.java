/*
 * Sends radio requests to FMService: station detail, paged program lists, listen-count reporting
 * and recommendations. Every request is wrapped with applySchedulers, and the callback overloads
 * subscribe that Flowable through applySchedulersCallBack. The listen-count Flowable is private,
 * so outside code can only report counts through the callback overload. Static and instance
 * methods are mixed, much as in the album repository.
 */
package com.privilin.etherealsoundelderly.repository;

import com.privilin.etherealsoundelderly.api.FMService;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;

import io.reactivex.Flowable;

/**
 * **************************************************************
 * * 电台数据请求仓库类
 * **************************************************************
 */
public class FMRepository extends BaseRepository {

    /**
     * Two-argument detail request that sends a constant "1" as the third service argument. The
     * instance overload below lets the caller choose that value and also adds "4.0.0".
     */
    public static Flowable getRadioDetail(String radioId, String type) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .getRadioDetail(radioId, type, "1"));
    }

    /**
     * Callback form of the two-argument detail request. It is told apart from the instance
     * three-argument overload by its HttpCallBack parameter type.
     */
    public static void getRadioDetail(String radioId, String type, HttpCallBack<RadioListData> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getRadioDetail(radioId,type), callBack);
    }

    public Flowable getRadioDetail(String radioId, String type, String sourceType) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .getRadioDetail(radioId, type, sourceType, "4.0.0"));
    }

    /**
     * The page number and page size are passed through as text exactly as given.
     */
    public static Flowable getProgramList(String s, String radioId, String pageNo, String radioType, String numInPage) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .getProgramList("-1", radioId, pageNo, radioType, numInPage));
    }

    public static void getProgramList(String s, String radioId, String pageNo, String radioType, String numInPage,HttpCallBack<ProgramListModel> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getProgramList(s,radioId,pageNo,radioType,numInPage),callBack);
    }

    /**
     * Passes the URL from HttpClentLinkNet.getYunTingUrl() as the first service argument, so this
     * request is aimed at that address, read fresh on each call.
     */
    private static Flowable saveListenCount( String totalColumnId, String terminalType) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .saveListenCount(HttpClentLinkNet.getYunTingUrl(), totalColumnId, terminalType));
    }

    public static void saveListenCount( String totalColumnId, String terminalType, HttpCallBack<AppBaseBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(saveListenCount(totalColumnId,terminalType), callBack);
    }

    /**
     * Differs from getRecommendRadio only in the type string, "programe" here and "broadcast"
     * there; both send an empty second argument.
     */
    public Flowable getRecommendProgram(String pageNo) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .getRecommendProgram("programe","",pageNo));
    }

    public Flowable getRecommendRadio(String pageNo) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(FMService.class)
                .getRecommendRadio("broadcast","",pageNo));
    }
}
