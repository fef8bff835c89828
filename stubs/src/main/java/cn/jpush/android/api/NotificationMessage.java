// Stand-in for the JPush SDK: a notification message, as handed in by a test.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON text of the notification's extras, or null. */
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String title, String content, String extras) {
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId
                + ", notificationTitle=" + notificationTitle + ", notificationContent="
                + notificationContent + ", notificationExtras=" + notificationExtras + "}";
    }
}
