/* Stand-in for the unserved JPush SDK (cn.jpush.android.api.CustomMessage): a custom (in-app) message. */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
