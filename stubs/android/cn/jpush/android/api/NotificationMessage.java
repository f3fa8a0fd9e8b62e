// Stand-in for JPush's NotificationMessage (cn.jpush.android.api), not served by the registry: the members this app calls.
package cn.jpush.android.api;

/** A notification as shown in the status bar. */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
