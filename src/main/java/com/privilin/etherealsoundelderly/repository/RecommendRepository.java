/*
 * Runs two RecommendService requests for the recommendation screen, each scheduled with
 * applySchedulers. getGuessMoreList returns the Flowable for the caller to subscribe.
 * getChangeList is static and only delivers through a HttpCallBack.
 */
package com.privilin.etherealsoundelderly.repository;

import com.privilin.etherealsoundelderly.api.RecommendService;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.model.recommend.SectionChangeBean;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;

import io.reactivex.Flowable;

/**
 * **************************************************************
 * * 智能推荐页面数据请求仓库类
 * **************************************************************
 */
public class RecommendRepository extends BaseRepository {

    /**
     * Both pageNo and pageNumber are forwarded unchanged in the order given; nothing is defaulted
     * or converted.
     */
    public Flowable getGuessMoreList(String listId, String listenId, String pageNo, String pageNumber) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(RecommendService.class)
                .getGuessMoreList(listId, listenId, pageNo, pageNumber));
    }

    /**
     * Builds the scheduled Flowable and subscribes the callback in a single expression. There is
     * no Flowable-returning variant of this request.
     */
    public static void getChangeList(String layout, String sectionId, String showRows, HttpCallBack<SectionChangeBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(RxSchedulerUtils.applySchedulers(HttpService.getInstance()
                .getService(RecommendService.class).getChangeList(layout, sectionId, showRows)), callBack);
    }
}
