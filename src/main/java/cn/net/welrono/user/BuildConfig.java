package cn.net.welrono.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.net.welrono.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo_oppo_xiaomi";
  public static final int VERSION_CODE = 304;
  public static final String VERSION_NAME = "1.3.4";
}
