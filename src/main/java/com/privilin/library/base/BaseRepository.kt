/*
 * Gathers the Rx subscriptions a repository starts into one CompositeDisposable so they can be
 * disposed together.
 */
package com.privilin.library.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseRepository {
    private val compositeDisposable = CompositeDisposable()

    fun addSubscribe(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)

    }

    /**
     * Once disposed, later addSubscribe calls return false and dispose the passed subscription at
     * once.
     */
    fun unSubscribe() {
        // 解除所有订阅
        compositeDisposable.dispose()
    }

}
