/*
 * Tests the FLAG_DEBUGGABLE bit in the flags of the host application's info.
 */
package com.vs.android.vs_common.utils

import android.content.pm.ApplicationInfo
import com.vs.android.vs_common.common.HostApplication

object AppUtils {
    /** Whether the host app is a debuggable build. */
    @JvmStatic
    fun isAppDebug(): Boolean =
        HostApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
