// Stand-in for BaseOkHttp's HttpRequest (com.kongzue.baseokhttp), not served by the registry: the members this app calls.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.BaseResponseListener;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests through OkHttp. POST sends a form body, or multipart when a value is a File or a list
 * of Files; GET appends the parameters to the query. Every callback is posted to the main thread.
 * A non-2xx reply gives its body together with an IOException "HTTP code message"; a failed
 * connection gives a null body.
 */
public class HttpRequest {

    private static final OkHttpClient BASE = new OkHttpClient();

    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    public static void POST(Context context, String url, Parameter header, Parameter params, BaseResponseListener listener) {
        send(url, header, listener, builder -> builder.post(body(params)));
    }

    public static void GET(Context context, String url, Parameter header, Parameter params, BaseResponseListener listener) {
        send(url, header, listener, builder -> {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) u.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            builder.url(u.build()).get();
        });
    }

    /** Streams the body of a GET to file, reporting whole percents while the length is known. */
    public void doDownload(File file, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            main(() -> listener.onDownloadFailed(e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    long total = body.contentLength(), done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                int p = (int) (done * 100 / total);
                                if (p != last) {
                                    last = p;
                                    main(() -> listener.onDownloading(p));
                                }
                            }
                        }
                    }
                    main(() -> listener.onDownloadSuccess(file));
                } catch (Exception e) {
                    file.delete();
                    main(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }

    private interface Method {
        void apply(Request.Builder builder);
    }

    private static void send(String url, Parameter header, BaseResponseListener listener, Method method) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (header != null) {
                for (Map.Entry<String, Object> e : header.entrySet()) builder.header(e.getKey(), text(e.getValue()));
            }
            method.apply(builder);
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(listener, null, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body.string();
                } catch (IOException e) {
                    deliver(listener, null, e);
                    return;
                }
                deliver(listener, text, response.isSuccessful() ? null
                        : new IOException("HTTP " + response.code() + " " + response.message()));
            }
        });
    }

    private static RequestBody body(Parameter params) {
        boolean multipart = false;
        if (params != null) {
            for (Object v : params.values()) multipart |= v instanceof File || (isFiles(v) && !((List<?>) v).isEmpty());
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (!isFiles(e.getValue())) form.add(e.getKey(), text(e.getValue()));
                }
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof File) {
                addFile(multi, e.getKey(), (File) v);
            } else if (isFiles(v)) {
                for (Object f : (List<?>) v) addFile(multi, e.getKey(), (File) f);
            } else {
                multi.addFormDataPart(e.getKey(), text(v));
            }
        }
        return multi.build();
    }

    /** A list whose items are all Files (an empty list counts, and sends no part). */
    private static boolean isFiles(Object v) {
        if (!(v instanceof List)) return false;
        for (Object o : (List<?>) v) if (!(o instanceof File)) return false;
        return true;
    }

    private static void addFile(MultipartBody.Builder multi, String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType media = MediaType.parse(type == null ? "application/octet-stream" : type);
        multi.addFormDataPart(name, file.getName(), RequestBody.create(file, media));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static OkHttpClient client() {
        long t = BaseOkHttp.TIME_OUT_DURATION;
        return BASE.newBuilder().connectTimeout(t, TimeUnit.SECONDS).readTimeout(t, TimeUnit.SECONDS)
                .writeTimeout(t, TimeUnit.SECONDS).build();
    }

    private static void deliver(BaseResponseListener listener, String body, Exception error) {
        if (listener != null) main(() -> listener.response(body, error));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
