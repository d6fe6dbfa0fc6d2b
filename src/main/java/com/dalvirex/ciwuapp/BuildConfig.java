package com.dalvirex.ciwuapp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dalvirex.ciwuapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "afterABI";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
