/*
 * A ViewModel base that builds its repository by reflection from the subclass's type argument and
 * routes Flowable results into YLiveData. Each subscription is handed to the repository, so
 * clearing the ViewModel disposes them all.
 */
package com.privilin.library.base

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.privilin.library.net.ResultPojo
import io.reactivex.Flowable
import java.lang.reflect.ParameterizedType
import java.util.Objects

abstract class RxViewModel<R : BaseRepository> : ViewModel() {
    lateinit var mRepository: R

    /**
     * The direct subclass must pass a BaseRepository type with a no-arg constructor, otherwise
     * creating the ViewModel throws.
     */
    init {
        // 通过泛型参数反射创建 Repository 实例
        val type = javaClass.genericSuperclass as ParameterizedType
        var mRepositoryClass :Class<R>?= null
        for (type1 in Objects.requireNonNull(type).actualTypeArguments) {
            // Any type argument assignable to BaseRepository is taken; if there are several, the
            // last one wins.
            if (BaseRepository::class.java.isAssignableFrom(type1 as Class<*>))
                mRepositoryClass=type1 as Class<R>
        }
        // Creation errors are rethrown here.
        runCatching {

            // If no argument matched, mRepository stays unset, and onCleared would then throw when
            // it reads it.
            mRepositoryClass?.let {
                mRepository = it.newInstance()
            }
        }.getOrThrow()
    }

    override fun onCleared() {
        super.onCleared()
        mRepository.unSubscribe()
    }
    @SuppressLint("CheckResult")
    protected fun <T:BaseBean> getLiveData(flowable: Flowable<ResultPojo<T>>): YLiveData<T> {
        val data = YLiveData<T>()

        // Values are posted as they are and errors are wrapped with ResultPojo.failure; postValue
        // lets the Flowable emit on any thread.
        val disposable = flowable.subscribe({ baseBeanResultPojo ->
            data.postValue(baseBeanResultPojo)
        }, { e ->
            data.postValue(ResultPojo.failure(e))
        })
        // Registering the subscription here lets onCleared dispose it through unSubscribe.
        mRepository.addSubscribe(disposable)

        return data
    }

}
