/*
 * Sends and checks SMS codes through SMSService. Each call reads the SMS base URL from CntCenteApp
 * at call time and passes it as the first argument. sendSMS and sendSMS_V2 build the same nonce
 * and arguments and differ only in the service method they call. checkSMS sends no nonce.
 */
package com.privilin.etherealsoundelderly.repository;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.api.SMSService;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpService;
import com.privilin.library.util.Base64Encoder;
import com.privilin.library.util.CryptUtil;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * **************************************************************
 * * 短信发送验证 数据请求仓库类
 * **************************************************************
 */
public class SMSRepository extends BaseRepository {

    public Flowable sendSMS(String totalColumnId, String listId) {
        // The nonce is the current local time as "yyyy-MM-dd HH:mm:ss", Base64-encoded, prefixed
        // with "CCYT_" and then passed through CryptUtil.aesEncryptParameter. The timestamp has
        // second resolution, so requests made within the same second encode the same time. A fresh
        // SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        String nonce = "CCYT_" + Base64Encoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        nonce = CryptUtil.aesEncryptParameter(nonce);
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(SMSService.class)
                .sendSMS(CntCenteApp.getInstance().getSmsBaseUrl(), totalColumnId, listId, "CCYT", "{1:1}", nonce));
    }

    /**
     * Builds the nonce exactly as sendSMS does; only the service method differs.
     */
    public Flowable sendSMS_V2(String totalColumnId, String listId) {
        String nonce = "CCYT_" + Base64Encoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        nonce = CryptUtil.aesEncryptParameter(nonce);
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(SMSService.class)
                .sendSMS_V2(CntCenteApp.getInstance().getSmsBaseUrl(), totalColumnId, listId, "CCYT", "{1:1}", nonce));
    }

    /**
     * Forwards the caller's channelId together with the constant "CCYT"; no nonce or timestamp is
     * involved.
     */
    public Flowable checkSMS(String totalColumnId, String listId, String channelId) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(SMSService.class)
                .checkSMS(CntCenteApp.getInstance().getSmsBaseUrl(), totalColumnId, listId, channelId, "CCYT"));
    }
}
