package com.qualador.opt.net;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
