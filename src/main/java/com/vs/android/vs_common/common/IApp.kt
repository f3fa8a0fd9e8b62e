/*
 * The host's Application implements this and the library reads it; each method is a parameterless
 * query, so the host decides how to answer.
 */
package com.vs.android.vs_common.common

import android.app.Application

/** What the host Application tells the library about itself. */
interface IApp {
    fun isMainAppProgress(): Boolean
    fun appProgressName(): String
    fun getApp(): Application
    /** 1 for the main process, 2 for any other. */
    fun progressType(): Int
    fun getThemeColor(): Int
}
