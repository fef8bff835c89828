package com.qualador.opt.ahs_kernel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
