// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no registration with any
// server and no network. The registration id is whatever a test sets; messages reach the app's
// receiver only through the deliver...ForTest methods below.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile String registrationId = "";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Only records that init was called; nothing is started and nothing is registered. */
    public static void init(Context context) {
        initialized = true;
    }

    /** The id a test has set, or "" (never registered) — never null. */
    public static String getRegistrationID(Context context) {
        String id = registrationId;
        return id == null ? "" : id;
    }

    // ---- test hooks -------------------------------------------------------------------------

    public static boolean isDebugModeForTest() {
        return debugMode;
    }

    public static boolean isInitializedForTest() {
        return initialized;
    }

    public static void setRegistrationIdForTest(String id) {
        registrationId = id == null ? "" : id;
    }

    /** Sets the registration id and calls receiver.onRegister, as a real registration would. */
    public static void deliverRegisterForTest(Context context, JPushMessageReceiver receiver, String id) {
        setRegistrationIdForTest(id);
        receiver.onRegister(context, id);
    }

    public static void deliverCustomMessageForTest(Context context, JPushMessageReceiver receiver, CustomMessage message) {
        receiver.onMessage(context, message);
    }

    public static void deliverNotificationArrivedForTest(Context context, JPushMessageReceiver receiver, NotificationMessage message) {
        receiver.onNotifyMessageArrived(context, message);
    }

    public static void deliverNotificationOpenedForTest(Context context, JPushMessageReceiver receiver, NotificationMessage message) {
        receiver.onNotifyMessageOpened(context, message);
    }

    public static void deliverNotificationDismissedForTest(Context context, JPushMessageReceiver receiver, NotificationMessage message) {
        receiver.onNotifyMessageDismiss(context, message);
    }
}
