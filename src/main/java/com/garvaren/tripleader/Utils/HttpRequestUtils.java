/*
 * Wraps BaseOkHttp GET and POST calls so that each request sends the token stored in MMKV and a
 * fixed Source header, then checks each reply before passing it on. The response callback parses
 * the body as JSON. A code of 301 clears the stored token and posts an EventBusMessage with id
 * 6666 on the default bus. Transport errors and empty bodies dismiss any WaitDialog and show a
 * toast. After whichever branch ran, the caller's listener is put in the shared static field and
 * called with the raw response and error, so callers still see failures themselves.
 */
package com.garvaren.tripleader.Utils;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lazy.library.logging.Logcat;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestUtils {

    /**
     * Shared by all requests. Each response callback overwrites it with that request's listener
     * just before calling it.
     */
    private static BaseResponseListener responseListener;

    /**
     * Default MMKV store holding the "token" string. It is read when headers are built and set to
     * an empty string on a 301 reply.
     */
    static MMKV kv = MMKV.defaultMMKV();

    /**
     * Passes a null header set through. The five-argument version builds its own headers either
     * way.
     */
    public static void POST(Context context, String URL, Parameter params, BaseResponseListener listener) {
        POST(context, URL, null, params, listener);
    }

    /**
     * The header argument is never read, because headers always come from MMKV. The lock on
     * HttpRequest.class only covers building and queueing the request, not the later callback.
     */
    public static void POST(Context context, String URL, Parameter header, Parameter params, BaseResponseListener listener) {
        synchronized (HttpRequest.class) {
            Logcat.e("URL ==== " + URL);
            // Every request carries the stored token and the source marker as headers
            HttpRequest.POST(context, URL,
                    new Parameter()
                            .add("token", kv.decodeString("token", ""))
                            .add("Source", "1"),
                    params,
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                // A null or empty body with no error is handled as a network
                                // failure.
                                if (response != null && response.length() > 0) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // getInt throws JSONException when "code" is missing or
                                        // not numeric, which lands in the catch below. For
                                        // example, a body of {"msg":"x"} shows the toast and still
                                        // reaches the listener.
                                        int code = jsonObject.getInt("code");
                                        // 301: login expired, clear the token and notify listeners
                                        if (code == 301) {
                                            // Storing an empty string keeps the key. Later
                                            // requests then send an empty token header, the same
                                            // value decodeString returns when no token was ever
                                            // saved.
                                            kv.encode("token", "");
                                            EventBusMessage eventBusMessage = new EventBusMessage();
                                            eventBusMessage.id = 6666;
                                            EventBus.getDefault().post(eventBusMessage);
                                        }

                                    } catch (JSONException e) {
                                        WaitDialog.dismiss();
                                        ToastUtils.show("数据处理失败");
                                        e.printStackTrace();
                                    }
                                } else {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("网络错误！");
                                }
                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show(error.toString());
                                Logcat.e("error === " + error.toString()); //异常
                            }
                            // Reached after every branch, including parse failures, so the caller
                            // always gets the unchanged response and error. The call is skipped
                            // only when the caller passed a null listener.
                            responseListener = listener;
                            if (responseListener != null) responseListener.response(response, error);
                        }
                    });
        }
    }

    public static void GET(Context context, String URL, Parameter params, BaseResponseListener listener) {
        GET(context, URL, null, params, listener);
    }

    /**
     * Same flow as POST, sent as GET. The header argument is again unused.
     */
    public static void GET(Context context, String URL, Parameter header, Parameter params, BaseResponseListener listener) {
        synchronized (HttpRequest.class) {
            Logcat.e("URL ==== " + URL);
            // Every request carries the stored token and the source marker as headers
            HttpRequest.GET(context, URL,
                    new Parameter()
                            .add("token", kv.decodeString("token", ""))
                            .add("Source", "1"),
                    params,
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                if (response != null && response.length() > 0) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int code = jsonObject.getInt("code");
                                        // 301: login expired, clear the token and notify listeners
                                        if (code == 301) {
                                            kv.encode("token", "");
                                            EventBusMessage eventBusMessage = new EventBusMessage();
                                            eventBusMessage.id = 6666;
                                            EventBus.getDefault().post(eventBusMessage);
                                        }
                                    } catch (JSONException e) {
                                        // On a JSON parse failure this variant only prints the
                                        // stack trace. It dismisses no WaitDialog and shows no
                                        // toast before the listener runs.
                                        e.printStackTrace();
                                    }
                                } else {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("网络错误！");
                                }
                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show(error.toString());
                                Logcat.e("error === " + error.toString()); //异常
                            }
                            responseListener = listener;
                            if (responseListener != null) responseListener.response(response, error);
                        }
                    });
        }
    }

    /**
     * Instance method that sets the static listener. The next response callback replaces that
     * value with the listener passed to GET or POST before calling it.
     */
    public HttpRequestUtils setResponseListener(ResponseListener listener){
        responseListener = listener;
        return this;
    }

}
