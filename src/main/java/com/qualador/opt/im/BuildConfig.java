package com.qualador.opt.im;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
