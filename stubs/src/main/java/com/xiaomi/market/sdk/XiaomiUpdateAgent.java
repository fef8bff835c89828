// Stand-in for the Xiaomi market update SDK (com.xiaomi.market.sdk.XiaomiUpdateAgent): update()
// always answers "no update" (status 1) to the listener; arrange() installs nothing. No network.
package com.xiaomi.market.sdk;

import android.content.Context;

public class XiaomiUpdateAgent {
    /** Listener status: a new version is available (never sent by this stand-in). */
    public static final int STATUS_UPDATE = 0;
    /** Listener status: no new version. */
    public static final int STATUS_NO_UPDATE = 1;

    private static volatile XiaomiUpdateListener listener;
    private static volatile boolean autoPopup = true;

    private XiaomiUpdateAgent() {
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void update(Context context) {
        XiaomiUpdateListener l = listener;
        if (l != null) {
            l.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    public static void arrange() {
    }

    public static boolean isAutoPopupForTest() {
        return autoPopup;
    }
}
