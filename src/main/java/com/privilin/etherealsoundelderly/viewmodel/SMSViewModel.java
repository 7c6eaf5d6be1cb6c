/*
 * Sends and checks SMS verification codes. Each method forwards its strings to SMSRepository and
 * returns the AppBaseBean result wrapped by getLiveData.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.repository.SMSRepository;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

public class SMSViewModel extends RxViewModel<SMSRepository> {

    public YLiveData<AppBaseBean> sendSMS(String phoneNum, String userId) {
        return getLiveData(mRepository.sendSMS(phoneNum, userId));
    }

    /**
     * Takes the same parameters as sendSMS but calls the repository's sendSMS_V2. checkSMS then
     * adds the code that was received.
     */
    public YLiveData<AppBaseBean> sendSMS_V2(String phoneNum, String userId) {
        return getLiveData(mRepository.sendSMS_V2(phoneNum, userId));
    }

    public YLiveData<AppBaseBean> checkSMS(String phoneNum, String vCode, String userId) {
        return getLiveData(mRepository.checkSMS(phoneNum, vCode, userId));
    }
}
