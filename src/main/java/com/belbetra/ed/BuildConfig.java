package com.belbetra.ed;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belbetra.ed";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2100000243;
  public static final String VERSION_NAME = "2.140.3";
}
