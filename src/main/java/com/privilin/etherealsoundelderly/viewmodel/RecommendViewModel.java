/*
 * Supplies the guess-more list to the UI. It forwards a recommendation id, user id, data id and
 * category id to RecommendRepository and wraps the result with getLiveData.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.model.GuessMoreListBean;
import com.privilin.etherealsoundelderly.repository.RecommendRepository;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

public class RecommendViewModel extends RxViewModel<RecommendRepository> {

    public YLiveData<GuessMoreListBean> getGuessMoreList(String recId, String userId, String data_id, String category_id){
        return getLiveData(mRepository.getGuessMoreList(recId,userId,data_id,category_id));
    }
}
