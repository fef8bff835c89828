// Stand-in for Tencent MSEPay's Logger2: writes to android.util.Log under "MSEPay-<tag>".
package com.tencent.msepay.sdk.util;

import android.util.Log;

import java.util.Arrays;

public class Logger2 {
    private Logger2() {
    }

    private static String tag(String tag) {
        return "MSEPay-" + tag;
    }

    private static String join(String msg, Object[] args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : msg + " " + Arrays.toString(args);
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag(tag), join(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag(tag), join(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag(tag), join(msg, args));
    }

    public static void error(String tag, Throwable t, Object... args) {
        Log.e(tag(tag), join("", args), t);
    }
}
