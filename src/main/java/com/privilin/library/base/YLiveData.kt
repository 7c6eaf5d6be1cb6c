/*
 * A LiveData of ResultPojo that turns Loading, Success and Failure states into HttpCallBack calls
 * for an observing screen. Each observe overload registers one Observer on the owner. The
 * overloads differ only in whether a wait dialog is shown on Loading and dismissed afterwards, and
 * whether a toast reports errors. A Success body with rt equal to 1 goes to onSuccess, while any
 * other rt is treated as a server-side error using des as its message. Failures are logged, passed
 * to onError, flagged as network errors when the exception type fits, and every Success or Failure
 * ends with onFinish.
 */
package com.privilin.library.base

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.privilin.library.R
import com.privilin.library.net.HttpCallBack
import com.privilin.library.net.ResultPojo
import com.privilin.library.net.RetrofitException
import com.privilin.library.util.DialogUtils
import com.privilin.library.util.YLog
import com.privilin.library.util.YToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Because the value type is ResultPojo<out T>, a ResultPojo of any subtype of T can be set.
 */
class YLiveData<T:BaseBean>() : MutableLiveData<ResultPojo<out T>>() {
    /**
     * Callbacks plus an optional toast; no dialog is shown.
     */
    fun observe(owner: LifecycleOwner, callBack: HttpCallBack<T>, showToast: Boolean) {
        // A null value, or any ResultPojo not matched below, triggers no callback.
        observe(owner, Observer { pojo ->
            when (pojo) {
                is ResultPojo.Loading<*> -> {
                    callBack.onStart()
                }
                is ResultPojo.Success<T> -> {
                    // component1 yields the wrapped body; when it is null, neither onSuccess nor
                    // onError runs, but onFinish still does.
                    pojo.component1()?.apply {
                        // rt of 1 marks success. For example, rt 0 with des "expired" calls
                        // onError with the bean, then onError with Exception("expired"), then
                        // shows a toast, so a callback must tolerate both onError overloads
                        // firing.
                        when (this.rt) {
                            1 -> {
                                callBack.onSuccess(this)
                            }
                            else -> {
                                callBack.onError(this)
                                callBack.onError(Exception(this.des))
                                showHttpToast(showToast, owner, this.des)
                            }
                        }
                    }
                    callBack.onFinish()

                }
                is ResultPojo.Failure<T> -> {
                    val e = pojo.component1()
                    YLog.e(e)
                    callBack.onError(e)
                    if (isNetError(e))
                        callBack.onNetError()
                    // The toast text comes from RetrofitException's errorMsg for the throwable,
                    // not from the raw exception message, and it is shown before onFinish.
                    showHttpToast(showToast, owner, RetrofitException.retrofitException(e).errorMsg)
                    callBack.onFinish()

                }
            }
        })
    }

    /**
     * Shows a wait dialog with progressMsg only when the owner is an Activity or a Fragment
     * attached to one; there is no toast.
     */
    fun observe(owner: LifecycleOwner, callBack: HttpCallBack<T>, progressMsg: String?) {
        // The activity is resolved once, at registration, so a Fragment not yet attached gives
        // null here and no dialog appears later.
        val activity = getActivity(owner)

        observe(owner, Observer { pojo ->
            when (pojo) {
                is ResultPojo.Loading<*> -> {
                    callBack.onStart()
                    if (activity != null) {
                        DialogUtils.showWaitDialog(activity, progressMsg)
                    }
                }
                is ResultPojo.Success<T> -> {
                    pojo.component1()?.apply {
                        when (this.rt) {
                            1 -> {
                                callBack.onSuccess(this)
                            }
                            else -> {
                                callBack.onError(this)
                                callBack.onError(Exception(this.des))
                            }
                        }
                    }
                    // onFinish runs before dismissDialog, so the dialog is still showing while
                    // onFinish executes.
                    callBack.onFinish()
                    DialogUtils.dismissDialog()
                }
                is ResultPojo.Failure<T> -> {
                    val e = pojo.component1()
                    YLog.e(e)
                    callBack.onError(e)
                    if (isNetError(e))
                        callBack.onNetError()
                    callBack.onFinish()
                    DialogUtils.dismissDialog()
                }
            }
        })
    }

    /**
     * The owner is used as the Context only when it is one, as an Activity is; a Fragment owner
     * falls back to the app instance.
     */
    private fun showHttpToast(showToast: Boolean, owner: LifecycleOwner, msg: String) {
        if (showToast && !TextUtils.isEmpty(msg)) {
            if (owner is Context) {
                YToast.shortToast(owner, msg)
            } else {
                YToast.shortToast(BaseApp.getInstance() as Context, msg)
            }
        } else if (showToast) {
            YToast.shortToast(BaseApp.getInstance() as Context, R.string.param_sign_error)
        }
    }

    /**
     * Plain overload: callbacks only, with no dialog and no toast.
     */
    fun observe(owner: LifecycleOwner, callBack: HttpCallBack<T>) {
        observe(owner, Observer { pojo ->
            when (pojo) {
                is ResultPojo.Loading<*> -> {
                    callBack.onStart()
                }
                is ResultPojo.Success<T> -> {
                    pojo.component1()?.apply {
                        when (this.rt) {
                            1 -> {
                                callBack.onSuccess(this)
                            }
                            else -> {
                                callBack.onError(this)
                              callBack.onError(Exception(this.des))
                            }
                        }
                    }
                    callBack.onFinish()

                }
                is ResultPojo.Failure<T> -> {
                    val e = pojo.component1()
                    YLog.e(e)
                    callBack.onError(e)
                    if (isNetError(e))
                        callBack.onNetError()
                    callBack.onFinish()

                }
            }
        })
    }

    /**
     * Combines the dialog and the toast. On Failure the toast comes after onFinish and the dialog
     * dismissal, unlike the toast-only overload, where it comes before onFinish.
     */
    fun observe(owner: LifecycleOwner, callBack: HttpCallBack<T>, progressMsg: String?, showToast: Boolean) {
        val activity = getActivity(owner)
        observe(owner, Observer { pojo ->
            when (pojo) {
                is ResultPojo.Loading<*> -> {
                    callBack.onStart()
                    if (activity != null) {
                        DialogUtils.showWaitDialog(activity, progressMsg)
                    }
                }
                is ResultPojo.Success<T> -> {
                    pojo.component1()?.apply {
                        when (this.rt) {
                            1 -> {
                                callBack.onSuccess(this)
                            }
                            else -> {
                                callBack.onError(this)
                                callBack.onError(Exception(this.des))
                                showHttpToast(showToast, owner, this.des)
                            }
                        }
                    }
                    callBack.onFinish()
                    DialogUtils.dismissDialog()
                }
                is ResultPojo.Failure<T> -> {
                    val e = pojo.component1()
                    YLog.e(e)
                    callBack.onError(e)
                    if (isNetError(e))
                        callBack.onNetError()
                    callBack.onFinish()
                    DialogUtils.dismissDialog()
                    showHttpToast(showToast, owner, RetrofitException.retrofitException(e).errorMsg)
                }
            }
        })
    }

    /**
     * Only Activity and Fragment owners yield a host; any other LifecycleOwner gives null, which
     * skips the dialog.
     */
    private fun getActivity(owner: LifecycleOwner): Activity? {
        return if (owner is Activity) {
            owner
        } else if (owner is Fragment) {
            owner.activity
        } else {
            null
        }
    }

    companion object {
        /**
         * Refused connections, socket timeouts and unresolved hosts count as network errors. An
         * exception that merely wraps one of these does not count, since only the throwable's own
         * type is checked.
         */
        fun isNetError(throwable: Throwable): Boolean {
            return (throwable is ConnectException
                    || throwable is SocketTimeoutException
                    || throwable is UnknownHostException)
        }
    }
}
