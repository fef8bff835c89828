package com.qualador.opt.account;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
