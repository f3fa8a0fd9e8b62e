// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: the members this app calls.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and requests permissions through the platform. request() answers at once when nothing is
 * missing; otherwise the interceptor (by default) asks the system for the missing ones through the
 * activity's ActivityResultRegistry (ActivityCompat.requestPermissions underneath) and, once the
 * activity gets onRequestPermissionsResult, reports the state read back from the system.
 * NOTIFICATION_SERVICE counts as granted while notifications are enabled. Older or newer names
 * follow the running SDK: READ_MEDIA_* below 33 are READ_EXTERNAL_STORAGE,
 * READ_MEDIA_VISUAL_USER_SELECTED below 34 is READ_MEDIA_IMAGES, POST_NOTIFICATIONS below 33 is the
 * notification setting, and WRITE_EXTERNAL_STORAGE from 33 on (where it grants nothing) is granted.
 */
public final class XXPermissions {

    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all.toArray(new String[0]))) {
            callback.onGranted(all, true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            finish(context, null, all, callback);
            return;
        }
        (interceptor != null ? interceptor : new IPermissionInterceptor() {
        }).launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) if (!granted(context, p)) return false;
        return true;
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) if (!isGranted(context, group)) return false;
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /** The default launch of IPermissionInterceptor. */
    static void launch(Activity activity, List<String> all, OnPermissionCallback callback) {
        LinkedHashSet<String> ask = new LinkedHashSet<>();
        for (String p : all) if (!granted(activity, p)) ask.addAll(systemNames(p));
        // An activity that is not a ComponentActivity gets no system dialog here and is answered
        // with the current state, whereas the library can ask from any Activity through its own
        // fragment.
        if (ask.isEmpty() || !(activity instanceof ComponentActivity)) {
            finish(activity, activity, all, callback);
            return;
        }
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        holder.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (!holder.isEmpty()) holder.get(0).unregister();
                    finish(activity, activity, all, callback);
                }));
        holder.get(0).launch(ask.toArray(new String[0]));
    }

    private static void finish(Context context, Activity activity, List<String> all, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : all) (granted(context, p) ? granted : denied).add(p);
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        boolean never = false;
        if (activity != null) {
            for (String p : denied) {
                for (String s : systemNames(p)) never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, s);
            }
        }
        callback.onDenied(denied, never);
    }

    private static boolean granted(Context context, String p) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.NOTIFICATION_SERVICE.equals(p) || (POST_NOTIFICATIONS.equals(p) && sdk < 33)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(p) && sdk >= 33) return true;
        for (String s : systemNames(p)) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** What the system is asked for p on the running SDK; empty when it cannot be asked at run time. */
    private static List<String> systemNames(String p) {
        int sdk = Build.VERSION.SDK_INT;
        switch (p) {
            case Permission.NOTIFICATION_SERVICE:
            case POST_NOTIFICATIONS:
                return sdk >= 33 ? Collections.singletonList(POST_NOTIFICATIONS) : Collections.emptyList();
            case Permission.READ_MEDIA_IMAGES:
            case Permission.READ_MEDIA_VIDEO:
                return Collections.singletonList(sdk >= 33 ? p : Manifest.permission.READ_EXTERNAL_STORAGE);
            case Permission.READ_MEDIA_VISUAL_USER_SELECTED:
                return Collections.singletonList(sdk >= 34 ? p : sdk >= 33 ? Permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE);
            case Permission.WRITE_EXTERNAL_STORAGE:
                return sdk >= 33 ? Collections.emptyList() : Collections.singletonList(p);
            default:
                return Collections.singletonList(p);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
