package com.qualador.opt.opt_evidence;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
