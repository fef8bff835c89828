package com.reactnativecommunity.asyncstorage;

/** Stands in for the BuildConfig that Gradle generates for @react-native-async-storage/async-storage
 *  with its defaults (AsyncStorage_db_size_in_MB 6, dedicatedExecutor false, useNextStorage false). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.reactnativecommunity.asyncstorage";
  public static final String BUILD_TYPE = "release";
  public static final Long AsyncStorage_db_size = 6L;
  public static final boolean AsyncStorage_useDedicatedExecutor = false;
  public static final boolean AsyncStorage_useNextStorage = false;

  private BuildConfig() {}
}
