/*
 * Gives the app one MMKV store named after the host application's package name.
 */
package com.vs.tibet.selfdrivingtour

import com.tencent.mmkv.MMKV
import com.vs.android.vs_common.common.HostApplication

fun commonMMKV(): MMKV = MMKV.mmkvWithID(HostApplication.getInstance().packageName)

const val XIAOMI_LOCATION = "XIAOMI_LOCATION"
