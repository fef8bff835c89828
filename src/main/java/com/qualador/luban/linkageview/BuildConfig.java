package com.qualador.luban.linkageview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
