package cn.dramevio.boss;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.dramevio.boss";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Official";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "2.2";
}
