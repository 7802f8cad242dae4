/* Stand-in for the unserved JPush SDK (cn.jpush.android.api.NotificationMessage): a notification message. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
