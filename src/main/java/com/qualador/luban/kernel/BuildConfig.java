package com.qualador.luban.kernel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
