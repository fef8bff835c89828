package com.qualador.navigationbar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
