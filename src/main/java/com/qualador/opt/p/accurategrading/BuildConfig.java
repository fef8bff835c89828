package com.qualador.opt.p.accurategrading;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
