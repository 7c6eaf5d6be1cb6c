/*
 * Turns Flowable network requests into ResultPojo states and delivers them to HttpCallBack
 * listeners. applySchedulers subscribes on the IO scheduler and yields a Loading item, then
 * Success values, and turns an error into a final Failure item. applySchedulersCallBack subscribes
 * to such a stream on the main thread and maps each state to the callback: onStart for Loading,
 * then success or error handling followed by onFinish.
 */
package com.privilin.etherealsoundelderly.http

import com.privilin.library.base.BaseBean
import com.privilin.library.base.YLiveData
import com.privilin.library.net.HttpCallBack
import com.privilin.library.net.ResultPojo
import com.privilin.library.util.YLog

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulerUtils {

    /**
     * Desc: 设置线程分发，把请求放在IO中进行，把结果返回到主线程进行处理
     */
    @JvmStatic
    fun <T : BaseBean> applySchedulers(
        flowable: Flowable<T>
    ): Flowable<ResultPojo<T>> = flowable.observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map {
            ResultPojo.success(it)
        }.onErrorReturn {
            // The error is emitted as a Failure item and the stream then completes, so subscribers
            // see no Rx error.
            return@onErrorReturn ResultPojo.failure(it)
        }.startWith(ResultPojo.loading())

    @JvmStatic
    fun <T : BaseBean> applySchedulersCallBack(
        flowable: Flowable<ResultPojo<T>>,
        callBack: HttpCallBack<T>?
    ) {
        flowable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                //此处主线程
                if (result is ResultPojo.Success) {
                    val bean = result.data
                    // A bean counts as successful only when rt equals 1. Otherwise onError is
                    // called twice: once with an Exception built from des, and once with the bean
                    // itself.
                    if (bean != null && bean.rt == 1) {
                        callBack?.onSuccess(result.data)
                    } else {
                        callBack?.onError(Exception(bean?.des))
                        callBack?.onError(result.data)
                    }
                    callBack?.onFinish()
                } else if (result is ResultPojo.Loading) {
                    callBack?.onStart()
                } else if (result is ResultPojo.Failure) {
                    callBack?.onError(result.error)
                    YLog.e(result.error)
                    // onNetError is an extra call after onError, made only when
                    // YLiveData.isNetError accepts the throwable.
                    if (YLiveData.isNetError(result.error)) {
                        callBack?.onNetError()
                    }
                    // Success and Failure both end with onFinish, but Loading does not.
                    callBack?.onFinish()
                }
            }
    }

}
