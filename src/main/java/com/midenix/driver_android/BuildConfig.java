package com.midenix.driver_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.midenix.driver_android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "soloDriver";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.2.6";
  public static final String ABLY_KEY = "YOUR_ABLY_KEY";
  public static final String BASE_URL = "https://api.driver-backend.example/";
  public static final String FORCE_UPDATE_CONFIG = "force_update_prod";
  public static final String LATEST_VERSION_CONFIG = "force_update_version_code_prod";
}
