package com.privilin.library.net

/**
 * What a request delivers to its observers: first Loading, then the bean (Success) or the error
 * (Failure). It is not part of the JSON.
 */
sealed class ResultPojo<out T> {
    data class Success<out T>(val data: T?) : ResultPojo<T>()

    data class Failure<out T>(val error: Throwable) : ResultPojo<T>()

    class Loading<out T> : ResultPojo<T>()

    companion object {
        fun <T> success(data: T?): ResultPojo<T> = Success(data)

        fun <T> failure(error: Throwable): ResultPojo<T> = Failure(error)

        fun <T> loading(): ResultPojo<T> = Loading()
    }
}
