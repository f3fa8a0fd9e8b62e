/*
 * True until consent is stored through PrivacyUtils, so loading stays deferred before the user
 * agrees.
 */
package com.vs.android.vs_common.framework.launcher

/** The app's loading (device id, account events) waits until the user has agreed to the privacy terms. */
object InitPermissionUtils {
    @JvmStatic
    fun isNeedRequestLoadingPermission(): Boolean = !PrivacyUtils.isPrivacy()
}
