// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialize() only records the
// call; there is no connection to Getui and no network. The client id is whatever a test sets
// (else ""), and messages reach the app's GTIntentService only through the ...ForTest methods.
package com.igexin.sdk;

import android.app.NotificationManager;
import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile boolean initialized;
    private volatile String clientId = "";

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** Asks the system whether the app may post notifications; false if that cannot be read. */
    public boolean areNotificationsEnabled(Context context) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm != null && nm.areNotificationsEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The client id a test has set, or "" (not registered) — never null. */
    public String getClientid(Context context) {
        String id = clientId;
        return id == null ? "" : id;
    }

    /** The real SDK opens the notification settings page; this stand-in does nothing. */
    public void openNotification(Context context) {
    }

    // ---- test hooks -------------------------------------------------------------------------

    public boolean isInitializedForTest() {
        return initialized;
    }

    public void setClientIdForTest(String id) {
        clientId = id == null ? "" : id;
    }

    /** Sets the client id and calls service.onReceiveClientId, as a real registration would. */
    public void deliverClientIdForTest(GTIntentService service, Context context, String id) {
        setClientIdForTest(id);
        service.onReceiveClientId(context, id);
    }

    public void deliverMessageDataForTest(GTIntentService service, Context context, GTTransmitMessage message) {
        service.onReceiveMessageData(context, message);
    }

    public void deliverNotificationArrivedForTest(GTIntentService service, Context context, GTNotificationMessage message) {
        service.onNotificationMessageArrived(context, message);
    }

    public void deliverNotificationClickedForTest(GTIntentService service, Context context, GTNotificationMessage message) {
        service.onNotificationMessageClicked(context, message);
    }
}
