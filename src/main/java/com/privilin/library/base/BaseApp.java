/*
 * Abstract application base that stores itself as a static instance, initialises YunTingSdk, then
 * copies the subclass's OSS switch, both image prefixes and the default headers into YConfig's
 * static fields. YConfig keeps its initial values until this onCreate has run.
 */
package com.privilin.library.base;

import androidx.multidex.MultiDexApplication;

import com.privilin.library.YunTingSdk;
import com.privilin.library.constant.YConfig;

import java.util.HashMap;

/**
 *  App 子application继承
 */
public abstract class BaseApp extends MultiDexApplication {
    private static  BaseApp mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this object while the steps below run.
        mInstance = this;
        YunTingSdk.init(this);
        YConfig.openOssSupport = openOssSupport();
        YConfig.ossPrefix = getOssPrefix();
        YConfig.ossPrefix2 = getOssPrefix2();
        YConfig.headerMap = getHeaderMap();
    }

    public static  BaseApp getInstance(){
        return mInstance;
    }

    /** 默认 Header */
    public abstract HashMap<String,String> getHeaderMap();

    /** 正式地址 */
    public  abstract String getHttpBaseUrl();

    /** 是否调试协议 */
    public abstract boolean isDebugProtocol();

    /** 是否测试环境  */
    public abstract boolean isTest();

    /** 图片前缀 */
    public  abstract String getOssPrefix();
    public  abstract String getOssPrefix2();

    public abstract boolean openOssSupport();





}
