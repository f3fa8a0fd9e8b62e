/*
 * Reads the device's ANDROID_ID through the host application's content resolver.
 */
package com.vs.android.vs_common.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.vs.android.vs_common.common.HostApplication

object DeviceInfoUtils {
    /** The device's ANDROID_ID ("unknown" when the system has none). */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceID(): String =
        Settings.Secure.getString(HostApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() } ?: "unknown"
}
