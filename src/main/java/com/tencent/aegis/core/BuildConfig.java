package com.tencent.aegis.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
