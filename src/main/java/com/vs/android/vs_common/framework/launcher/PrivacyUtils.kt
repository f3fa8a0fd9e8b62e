/*
 * Keeps the consent flag in the MMKV store with id launcher. An absent key reads as not agreed.
 */
package com.vs.android.vs_common.framework.launcher

import com.tencent.mmkv.MMKV

/** Whether the user agreed to the privacy terms; kept across starts. */
object PrivacyUtils {
    private const val KEY_PRIVACY = "KEY_PRIVACY_AGREED"

    private fun store() = MMKV.mmkvWithID("launcher")

    @JvmStatic
    fun setPrivacy(agreed: Boolean) {
        store().putBoolean(KEY_PRIVACY, agreed).apply()
    }

    @JvmStatic
    fun isPrivacy(): Boolean = store().getBoolean(KEY_PRIVACY, false)
}
