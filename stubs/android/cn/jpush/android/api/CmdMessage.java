// Stand-in for JPush's CmdMessage (cn.jpush.android.api), not served by the registry: the members this app calls.
package cn.jpush.android.api;

import android.os.Bundle;

/** Result of an SDK command; cmd 10000 carries a vendor push token in extra ("token", "platform"). */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "', extra=" + extra + "}";
    }
}
