package com.qualador.opt.ahs_permission;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
