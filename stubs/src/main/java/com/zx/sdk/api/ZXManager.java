// Stand-in for the ZX ID device-identifier SDK (com.zx.sdk.api.ZXManager): no identifier service
// and no network. checkPermission answers authorized (nothing to ask for); getZXID answers
// onFailed unless a test has set an id with setZxidForTest.
package com.zx.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ZXManager {
    /** Code given to ZXIDListener.onFailed: no ZX ID service behind this stand-in. */
    public static final int CODE_UNAVAILABLE = -1;

    private static volatile boolean initialized;
    private static volatile boolean debug;
    private static volatile boolean enable;
    private static volatile boolean allowPermissionDialog;
    private static volatile String testZxid;

    private ZXManager() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void checkPermission(Activity activity, PermissionCallback callback) {
        if (callback != null) {
            callback.onAuthorized();
        }
    }

    public static void getZXID(ZXIDListener listener) {
        if (listener == null) {
            return;
        }
        String id = testZxid;
        if (id != null) {
            listener.onSuccess(new ZXID(id));
        } else {
            listener.onFailed(CODE_UNAVAILABLE, "ZX ID unavailable (stand-in SDK)");
        }
    }

    public static boolean isEnable() {
        return enable;
    }

    public static void setEnable(boolean isEnable) {
        enable = isEnable;
    }

    public static void allowPermissionDialog(boolean allow) {
        allowPermissionDialog = allow;
    }

    // ---- test hooks -------------------------------------------------------------------------

    public static boolean isInitializedForTest() {
        return initialized;
    }

    public static boolean isPermissionDialogAllowedForTest() {
        return allowPermissionDialog;
    }

    /** Makes getZXID answer onSuccess with this id; null restores the failure answer. */
    public static void setZxidForTest(String id) {
        testZxid = id;
    }
}
