package com.qualador.luban.draglayout;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
