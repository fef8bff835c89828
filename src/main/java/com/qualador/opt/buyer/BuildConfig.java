package com.qualador.opt.buyer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
