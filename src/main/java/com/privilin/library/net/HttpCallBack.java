package com.privilin.library.net;

/**
 * 请求到服务器的回掉，开始后、成功、失败
 */
public abstract class HttpCallBack<T> {
    /**
     * 网络请求开始
     */
    public void onStart() {
    }

    /**
     * 网络请求成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * 网络请求失败回调
     *
     * @param throwable 异常信息
     */
    public void onError(Throwable throwable) {
    }

    /**
     * 网络请求失败回调
     *
     * @param error 自定义错误信息
     */
    public void onError(T error) {
    }


    /**
     * 网络请求结束回调
     */
    public void onFinish() {
    }

    /**
     * 没有网络时回调
     */
    public void onNetError() {
    }

}
