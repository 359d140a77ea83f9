package com.gardabex.hobby;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.gardabex.hobby";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.1.0";
  // Field from build type: release
  public static final boolean ENABLE_LOG_AND_DEBUG = false;
}
