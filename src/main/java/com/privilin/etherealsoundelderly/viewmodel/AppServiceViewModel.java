/*
 * Wraps AppServiceRepository calls for sending user feedback and fetching update information,
 * turning each repository result into YLiveData through getLiveData.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.model.UpdateBean;
import com.privilin.etherealsoundelderly.repository.AppServiceRepository;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

public class AppServiceViewModel extends RxViewModel<AppServiceRepository> {

    /**
     * The five strings reach the repository in the same order they are received here.
     */
    public YLiveData<AppBaseBean> feedBack(String phoneNum, String content, String os, String
            phoneModel, String osVersion) {
        return getLiveData(mRepository.feedBack(phoneNum, content, os, phoneModel, osVersion));
    }

    public YLiveData<UpdateBean> getUpdateInfo() {
        return getLiveData(mRepository.getUpdateInfo());
    }

}
