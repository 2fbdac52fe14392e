package com.zennomex.furnace;

/**
 * Automatically generated file. DO NOT MODIFY
 * BASE_URL and REGISTER_URL follow the system properties furnace.base_url and
 * furnace.register_url when set (the start command and tests point them at stubs/backend).
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zennomex.furnace";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "furnace";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.5";
  public static final String APP_Id = "YOUR_APP_ID";
  public static final String APP_SECRET = "YOUR_APP_SECRET";
  public static final String BASE_URL = System.getProperty("furnace.base_url", "http://203.0.113.10:8080/core/");
  public static final String H5_PACKAGE = "/portal/";
  public static final String H5_URL = "http://app.portal.example/";
  public static final String REGISTER_URL = System.getProperty("furnace.register_url", "http://www.portal.example/");
}
