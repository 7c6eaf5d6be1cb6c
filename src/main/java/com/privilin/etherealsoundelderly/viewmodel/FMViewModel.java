/*
 * Serves radio details, program lists and recommended programs or stations to the UI. Every method
 * forwards its parameters to FMRepository and wraps the returned value with getLiveData.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.model.FMStationBean;
import com.privilin.etherealsoundelderly.model.RecProgramBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.radio.RadioDetailBean;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

/**
 * FM电台ViewModel
 */
public class FMViewModel extends RxViewModel<FMRepository> {

    /**
     * The two-argument overload uses the static FMRepository.getRadioDetail and yields
     * RadioListData. The three-argument overload adds a time and goes through mRepository to get a
     * RadioDetailBean.
     */
    public YLiveData<RadioListData> getRadioDetail(String id,String userId) {
        return getLiveData(FMRepository.getRadioDetail(id,userId));
    }

    public YLiveData<RadioDetailBean> getRadioDetail(String id,String time,String userId){
        return getLiveData(mRepository.getRadioDetail(id,time,userId));
    }

    /**
     * All paging and sort values, including pageIndex, are strings and are forwarded unchanged to
     * the static FMRepository.getProgramList.
     */
    public YLiveData<ProgramListModel> getProgramList(String sortId, String sortOrder,
                                                      String timeOrder, String pageIndex, String
                                                              userId) {
        return getLiveData(FMRepository.getProgramList(sortId, sortOrder, timeOrder, pageIndex,userId));
    }

    public YLiveData<RecProgramBean> getRecommendProgram(String userId){
        return getLiveData(mRepository.getRecommendProgram(userId));
    }

    public YLiveData<FMStationBean> getRecommendRadio(String user_id) {
        return getLiveData(mRepository.getRecommendRadio(user_id));
    }
}
