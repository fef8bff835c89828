package com.qualador.opt.pop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
