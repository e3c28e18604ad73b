package com.lorroza.erp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.lorroza.erp";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.1.250624";
}
