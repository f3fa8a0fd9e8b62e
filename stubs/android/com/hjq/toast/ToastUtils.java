// Stand-in for ToastUtils (com.hjq.toast), not served by the registry: the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short android.widget.Toast, from any thread (posted to the main thread when needed). */
public class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Context context = context();
        if (context == null || text == null) return;
        // Each call makes a new Toast, so quick calls queue up one after another, whereas the
        // library's default strategy replaces the toast already on screen.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** A string resource id. */
    public static void show(int id) {
        Context context = context();
        if (context != null) show(context.getText(id));
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }

    /** The process's current application, else the one stored by init. */
    private static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        return application;
    }
}
