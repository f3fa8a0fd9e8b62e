// Stand-in for IPermissionInterceptor (com.hjq.permissions), not served by the registry: the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** Asks the system for the missing permissions of allPermissions and reports to callback. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.launch(activity, allPermissions, callback);
    }
}
