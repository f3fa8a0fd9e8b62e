// Stand-in for JPush's CustomMessage (cn.jpush.android.api), not served by the registry: the members this app calls.
package cn.jpush.android.api;

/** A custom (in-app) message. */
public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
