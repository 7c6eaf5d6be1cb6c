/*
 * Wraps a request failure in an exception carrying a Chinese message for the user, chosen by the
 * failure's type, with the original throwable kept as the cause.
 */
package com.privilin.library.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request with a message fit to show the user.
 */
public class RetrofitException extends Exception {
    private final String errorMsg;

    public RetrofitException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static RetrofitException retrofitException(Throwable e) {
        String msg;
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            // An HTTP error status shows its code, e.g. a 500 response gives the server error text
            // with (500) in it.
            msg = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            // Any other failure passes its own message through, or a generic failure text when
            // that message is null.
            msg = e.getMessage() == null ? "请求失败" : e.getMessage();
        }
        return new RetrofitException(msg, e);
    }
}
