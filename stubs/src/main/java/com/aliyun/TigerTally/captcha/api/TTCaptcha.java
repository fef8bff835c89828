// Stand-in for the Aliyun TigerTally captcha (com.aliyun.TigerTally.captcha.api.TTCaptcha): no
// captcha page can be shown. show() answers listener.error(ERROR_UNAVAILABLE, ...) at once, unless
// a test has called setHoldForTest(true): then show() only records the captcha
// (getLastShownForTest) and the test answers it with deliverSuccess/Failed/ErrorForTest.
package com.aliyun.TigerTally.captcha.api;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TTCaptcha {
    public static final int ERROR_UNAVAILABLE = -1;
    public static final String MESSAGE_UNAVAILABLE = "captcha unavailable (stand-in SDK)";

    private static volatile boolean holdForTest;
    private static volatile WeakReference<TTCaptcha> lastShown;

    private final TTOption option;
    private final TTListener listener;
    private boolean showing;

    public TTCaptcha(Activity activity, TTOption option, TTListener listener) {
        this.option = option;
        this.listener = listener;
    }

    /**
     * Unlike the SDK's captcha, no page is displayed. Without the hold, the listener gets
     * error(ERROR_UNAVAILABLE, ...) synchronously before show returns, and isShowing stays true.
     */
    public void show() {
        showing = true;
        if (holdForTest) {
            lastShown = new WeakReference<>(this);
            return;
        }
        deliverErrorForTest(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public void dismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public TTOption getOption() {
        return option;
    }

    // ---- test hooks -------------------------------------------------------------------------

    public static void setHoldForTest(boolean hold) {
        holdForTest = hold;
    }

    public static TTCaptcha getLastShownForTest() {
        WeakReference<TTCaptcha> ref = lastShown;
        return ref == null ? null : ref.get();
    }

    public void deliverSuccessForTest(String captchaResult) {
        if (listener != null) listener.success(this, captchaResult);
    }

    public void deliverFailedForTest(String code) {
        if (listener != null) listener.failed(this, code);
    }

    public void deliverErrorForTest(int code, String message) {
        if (listener != null) listener.error(this, code, message);
    }

    /** Captcha appearance; only stored. */
    public static class TTOption {
        public String language;
        public boolean cancelable = true;
        public String slideColor;
        public boolean hideTraceId;

        public TTOption() {
        }
    }

    public interface TTListener {
        void success(TTCaptcha captcha, String captchaResult);

        void failed(TTCaptcha captcha, String code);

        void error(TTCaptcha captcha, int code, String message);
    }
}
