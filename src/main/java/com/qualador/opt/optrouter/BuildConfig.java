package com.qualador.opt.optrouter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
