package com.qualador.opt.optUser;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
