package com.qualador.opt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
