// Stand-in for BaseOkHttp's settings class (com.kongzue.baseokhttp.util), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp.util;

public class BaseOkHttp {
    /** Connect, read and write timeout in seconds, read when each request starts. */
    public static int TIME_OUT_DURATION = 10;
}
