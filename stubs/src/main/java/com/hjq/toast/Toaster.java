// Stand-in for Toaster (com.hjq.toast): global entry point — init once, then show(text).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static Application sApplication;
    private static ToastStrategy sStrategy = new ToastStrategy();
    private static IToastStyle<?> sStyle;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void init(Application application, IToastStyle<?> style) {
        init(application, null, style);
    }

    public static void init(Application application, ToastStrategy strategy, IToastStyle<?> style) {
        sApplication = application;
        if (strategy != null) sStrategy = strategy;
        sStyle = style;
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void setStrategy(ToastStrategy strategy) {
        if (strategy != null) sStrategy = strategy;
    }

    public static ToastStrategy getStrategy() {
        return sStrategy;
    }

    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
    }

    public static IToastStyle<?> getStyle() {
        return sStyle;
    }

    public static void show(CharSequence text) {
        show(text, sStyle);
    }

    public static void show(int stringId) {
        if (sApplication != null) show(sApplication.getString(stringId));
    }

    public static void show(CharSequence text, IToastStyle<?> style) {
        Context c = sApplication;
        if (c == null || text == null || text.length() == 0) return;
        sStrategy.showToast(c, text, style);
    }

    public static void cancel() {
        sStrategy.cancelToast();
    }
}
