// Stand-in for BaseOkHttp's BaseResponseListener (com.kongzue.baseokhttp), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp.listener;

/** Raw result of a request: the body (null when none was read) and the error (null on a 2xx reply). */
public interface BaseResponseListener {
    void response(Object response, Exception error);
}
