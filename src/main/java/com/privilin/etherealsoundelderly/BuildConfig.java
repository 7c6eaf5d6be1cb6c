package com.privilin.etherealsoundelderly;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.privilin.zangyu.radio";
  public static final String FLAVOR = "pugongying";
  public static final int VERSION_CODE = 519;
  public static final String VERSION_NAME = "2.0.2.519";
  public static final boolean DEBUG_Protocol = Boolean.parseBoolean("false");
  public static final String APP_NAME = "藏语广播";
  public static final String APP_SHORT_NAME = "CCYT";
  public static final String API_VERSION = "4.0.0";
  public static final String PROVIDER_CODE = "25010";
  public static final String BUILD_TYPE = "release";
}
