// Stand-in for BaseOkHttp's ResponseListener (com.kongzue.baseokhttp), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp.listener;

/** Body as text. Called on the main thread. */
public abstract class ResponseListener implements BaseResponseListener {

    public abstract void onResponse(String response, Exception error);

    @Override
    public void response(Object response, Exception error) {
        onResponse(response == null ? null : response.toString(), error);
    }
}
