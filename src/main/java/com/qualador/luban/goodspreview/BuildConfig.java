package com.qualador.luban.goodspreview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
