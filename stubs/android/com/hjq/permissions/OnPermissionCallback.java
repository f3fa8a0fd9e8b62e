// Stand-in for OnPermissionCallback (com.hjq.permissions), not served by the registry: the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request, on the main thread. */
public interface OnPermissionCallback {
    /** The granted ones; allGranted when none is missing. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The denied ones; doNotAskAgain when the system will no longer show its dialog for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
