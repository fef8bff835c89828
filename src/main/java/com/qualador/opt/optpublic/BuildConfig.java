package com.qualador.opt.optpublic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
