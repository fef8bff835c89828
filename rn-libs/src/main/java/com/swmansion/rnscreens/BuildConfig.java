package com.swmansion.rnscreens;

/** Stands in for the BuildConfig that Gradle generates for react-native-screens (release, old architecture). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.swmansion.rnscreens";
  public static final String BUILD_TYPE = "release";
  // buildConfigField "boolean", "IS_NEW_ARCHITECTURE_ENABLED", isNewArchitectureEnabled()
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;

  private BuildConfig() {}
}
